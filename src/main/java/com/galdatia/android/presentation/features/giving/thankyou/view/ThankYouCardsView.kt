/*
 * Shows a list of recognition cards as a stacked deck: each card flies in from alternating sides,
 * and the cards under the top one follow it as it is dragged or swiped away. setCards copies the
 * list and calls layoutCards, which builds at once when the view has a size and otherwise waits
 * for one layout pass. Each build computes per-slot tables of rotations and offsets, and every
 * card's drag and swipe callbacks capture and reuse them. List order is the reverse of child
 * order, so card 0 is the last child, drawn on top, and starts as the only draggable card.
 * shareCardView renders a view to a PNG in the cache and opens a share chooser; enableTopCard
 * starts a swipe-out of the top card.
 */
package com.galdatia.android.presentation.features.giving.thankyou.view

import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.core.content.FileProvider
import androidx.core.view.children
import com.galdatia.android.domain.data.thankyou.CardCogTier
import com.galdatia.android.domain.data.thankyou.CardProgress
import com.galdatia.android.domain.data.thankyou.CardThankYou
import com.galdatia.android.domain.data.thankyou.RecognitionCard
import databinding.FrameContainerBinding
import logging.Logger
import app.thankyou.CardInfoSetter
import app.ui.bindToActivity
import app.ui.getLayoutInflater
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.absoluteValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * View to display Thank You Cards in a vertical stack.
 */
class ThankYouCardsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this frame in init; its thankYouCardsHolderLayout is the frame
     * every card view is added to and removed from.
     */
    var binding: FrameContainerBinding
    /**
     * Holds its own copy of the list last passed to setCards; builds iterate it, and swipe
     * callbacks read its size when they run.
     */
    private val cards = mutableListOf<RecognitionCard>()
    /**
     * Called just before a card leaves, with the next list index (wrapping to 0 after the last
     * card) and the swiped card's own list index.
     */
    var onCardWillBeSwipedOut: ((index: Int, thisCardIndex: Int) -> Unit)? = null
    /**
     * Read while cards are built and handed to each progress card view, so a value set after a
     * build does not reach the cards already shown.
     */
    var onClickThankYourProgressCard: (() -> Unit)? = null
    /**
     * Receives the dragged card and the drag fraction, clamped to the range 0 to 1.
     */
    var onCardDragged: ((thisCardView: View?, thisCardOffsetPercentage: Float) -> Unit)? = null
    init {
        // Passing this view as parent with attach set to true puts the inflated layout inside this
        // frame, so binding views are children of it.
        binding = FrameContainerBinding.inflate(getLayoutInflater(), this, true)
        bindViews()
    }

    private fun bindViews() {
        binding.bindToActivity(context)
    }

    /**
     * Each call drops every existing card view and rebuilds the deck, restarting the entry
     * animations.
     */
    fun setCards(cards: List<RecognitionCard>) {

        this.cards.clear()
        // Copies the elements, so later changes to the caller's list do not affect the deck.
        this.cards += cards

        layoutCards()
    }

    /**
     * Builds one card view per list entry, sets its start pose and entry animation, and wires its
     * drag and swipe callbacks to the tables computed here. The offsets depend on this view's
     * width and height, so the build runs straight away only when they are known.
     */
    private fun layoutCards() {
        // Cleared first so no views from an earlier build stay in the deck, even when the build
        // itself is deferred below.
        binding.thankYouCardsHolderLayout.removeAllViews()

        // Before layout, or while a layout is pending, width and height can be stale or zero, and
        // every offset would come out wrong.
        if (isLaidOut && !isLayoutRequested) {

            // shiftHorizontal is the full width, so cards start fully off screen;
            // shiftForCompensation is the per-slot vertical step, for example 1000 / 25 = 40 px.
            val screenWidth = this@ThankYouCardsView.width.toFloat()
            val screenHeight = this@ThankYouCardsView.height
            val shiftHorizontal = screenWidth
            val shiftForCompensation = screenHeight/25f

            // start config before the animation

            val initialRotations = buildList {
                // Every table has cards.size + 1 entries because the range 0..cards.size is
                // inclusive, so a lookup at slot + 1 exists for each card. Start rotations run -3,
                // 0, 6, 0, -6, 0, 6: odd slots are 0 and even slots after 0 alternate sign.
                var jiggleRatio = 1f
                for (index in 0..cards.size) {
                    when {
                        index == 0 -> add(-3.0f)
                        index % 2 == 1 -> add(0.0f)
                        else -> {
                            add(6.0f * jiggleRatio)
                            jiggleRatio *= -1f
                        }
                    }
                }
            }

            // animate with jiggle
            val rotations = buildList {
                // Resting rotations: 0 for slot 0, then 5 and -5 alternating, which gives the
                // fanned look of the deck.
                for (index in 0..cards.size) {
                    when {
                        index == 0 -> add(0.0f)
                        index % 2 == 1 -> add(5.0f)
                        else -> add(-5.0f)
                    }
                }
            }

            // Even slots start one width to the left and odd slots one width to the right, so
            // consecutive cards enter from opposite sides.
            val initialXOffsets = buildList {
                for (index in 0..cards.size) {
                    if (index % 2 == 0) {
                        add(-shiftHorizontal)
                    } else {
                        add(shiftHorizontal)
                    }
                }
            }

            // Every card comes to rest centred horizontally.
            val xOffsets = buildList {
                for (index in 0..cards.size) {
                    add(0.0f)
                }
            }

            // Start heights: slot 0 begins one step below centre and slot n ≥ 1 begins n + 1 steps
            // up; with a step of 40 that is 40, -80, -120.
            val initialYOffsets = buildList {
                var counter = -1
                for (index in 0..cards.size) {
                    if (counter == -1) {
                        add(shiftForCompensation)
                    } else {
                        add(counter * shiftForCompensation)
                    }
                    counter += -1
                }
            }

            // Resting heights 0, -1, -2 steps: a negative translationY lifts a card, so each
            // deeper card peeks out above the one over it.
            val yOffsets = buildList {
                var counter = 0
                for (index in 0..cards.size) {
                    add(counter * shiftForCompensation)
                    counter += -1
                }
            }

            cards.forEachIndexed { index, recognitionCard ->

                val cardView: ThankYouDraggableCardView =
                    when (recognitionCard) {
                        is CardThankYou -> {
                            val url = recognitionCard.imageUrl

                            when {
                                // A null or empty imageUrl falls through to the default view.
                                !url.isNullOrEmpty() -> {
                                    ThankYouThankYouCardImageView(context)
                                }

                                else -> {
                                    ThankYouThankYouCardDefaultView(context)
                                }
                            }
                        }

                        is CardProgress -> {
                            ThankYouProgressCardView(context)
                        }

                        is CardCogTier -> {
                            ThankYouLevelReachedCardView(context)
                        }

                        else -> TODO("Card type not implemented yet")
                    }


                // The label is used only in log lines. Each cast relies on the view type picked
                // above matching the card type, and throws ClassCastException otherwise.
                val cardType = when (cardView) {
                    is CardInfoSetter -> {
                        cardView.setCardInfo(recognitionCard as CardThankYou)
                        "ThankYouCard"
                    }

                    is ThankYouProgressCardView -> {
                        cardView.setCardInfo(recognitionCard as CardProgress)
                        // Copies the current callback value into the progress card.
                        cardView.onCardClick = onClickThankYourProgressCard

                        "progressCard"
                    }

                    is ThankYouLevelReachedCardView -> {
                        cardView.setCardInfo(recognitionCard as CardCogTier)
                        "levelReachedCard"
                    }

                    else -> {
                        "?"
                    }
                }

                // Only list card 0 starts draggable; onCardSwipedOut later hands the flag on.
                cardView.isDraggable = index == 0

                // Inserting at position 0 puts each later card beneath the earlier ones, so cards
                // A, B, C become children C, B, A and A is on top.
                binding.thankYouCardsHolderLayout.addView(
                    cardView, 0, FrameLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER
                    )
                )

                // Runs as this card is dragged and moves every card below it toward the slot
                // above.
                cardView.onCardDragged = { thisCardView, thisCardOffset ->
                    // the stack animation is complete after a drag of 400 px
                    val draggingValue =
                        (thisCardOffset / 400f).absoluteValue

                    val percentage =
                        when {
                            // A drag of -200 px gives 0.5; -600 px gives 1.5, clamped to 1.
                            draggingValue > 1f -> 1f
                            else -> draggingValue
                        }

                    onCardDragged?.invoke(thisCardView, percentage)

                    Logger.d("DEV> onCardDragged - animationPercentage: $percentage")

                    binding.thankYouCardsHolderLayout.children.forEachIndexed { childIndex, view ->

                        if (childIndex < binding.thankYouCardsHolderLayout.children.count() - 1) {
                            // Child positions run in reverse of stack slots, and the dragged card is
                            // the last child, so this is the slot the card moves up into.
                            val index = binding.thankYouCardsHolderLayout.children.count() - 2 - childIndex

                            view.rotation = let {

                                // When the slot is beyond the table, the blend starts from
                                // initialRotations[0], which is -3.
                                val from =
                                    rotations.getOrElse(index) {
                                        initialRotations[0]
                                    }

                                val destination =
                                    rotations.getOrElse(index + 1) {
                                        Logger.e("couldn't find rotation!")
                                        initialRotations[0]
                                    }

                                // Blends from the entry one slot further down at no drag to the
                                // entry at this slot at full drag. For slot 0 with
                                // rotations 0 and 5, that is 5° at 0, 2.5° at 0.5 and 0° at 1.
                                destination + (from - destination) * percentage
                            }

                            view.translationY = let {

                                // Falls back to yOffsets[0], which is 0, the top slot's height.
                                val from =
                                    yOffsets.getOrElse(index) {
                                        Logger.e("couldn't find y translation!")
                                        yOffsets[0]
                                    }

                                val destination =
                                    yOffsets.getOrElse(index + 1) {
                                        yOffsets[0]
                                    }

                                // Same blend for the lift. With shiftForCompensation 40, slot 1
                                // moves from -80 at no drag to -40 at full drag, and sits at -60
                                // halfway.
                                destination + (from - destination) * percentage
                            }
                        }
                    }
                }

                // Nothing is moved back here; the other cards stay where the last drag update left
                // them.
                cardView.onCardSwipeCancelled = { thisCardView, _ ->
                    // no action when a swipe is cancelled
                }


                // Runs as this card starts leaving: it reports the indexes, then animates every
                // child to the slot it will hold next.
                cardView.onCardWillBeSwipedOut = {

                    onCardWillBeSwipedOut?.invoke(
                        if ((index+1) >= cards.size) {
                            // With 3 cards, swiping card 2 reports 0 as the next index.
                            0
                        } else {
                            index+1
                        },
                        index
                    )
                    // Child positions run in reverse of stack slots: the swiped card (last child)
                    // goes to the bottom slot and every other card moves up one slot.
                    val childCount = binding.thankYouCardsHolderLayout.childCount
                    binding.thankYouCardsHolderLayout.children.forEachIndexed { childIndex, view ->
                        val index = if (childIndex == childCount - 1) childCount - 1 else childCount - 2 - childIndex
                        // A card moving into slot 0 turns to initialRotations[1], which is 0, and
                        // one moving into slot 1 turns to 6; with 3 children the swiped card gets
                        // initialRotations[3], which is 0.
                        ObjectAnimator.ofFloat(
                            view,
                            "rotation",
                            (initialRotations.getOrElse(index + 1) { -2.0f })
                        ).also { anim ->

                            anim.interpolator = OvershootInterpolator()
                            // Both animations last 200 ms with overshoot, so each card settles
                            // with a small bounce.
                            anim.duration = 200
                            anim.start()
                        }

                        // With 3 children and a step of 40, the swiped card goes to yOffsets[2],
                        // which is -80, the deepest slot; the next card goes to 0.
                        val target =
                            yOffsets.getOrElse(index) { shiftForCompensation }

                        Logger.d("DEV> $cardType @ $index translationY TO $target")

                        ObjectAnimator.ofFloat(
                            view,
                            "translationY",
                            target
                        ).also { anim ->

                            anim.interpolator = OvershootInterpolator()
                            anim.duration = 200
                            anim.start()
                        }
                    }
                }


                // The last child other than the swiped card, the new top card, becomes draggable
                // and the swiped card stops being draggable, so one card at a time takes drags.
                cardView.onCardSwipedOut = { thisCard ->

                    binding.thankYouCardsHolderLayout.children.lastOrNull { it !== thisCard }
                        ?.let { it as ThankYouDraggableCardView }
                        ?.isDraggable = true
                    thisCard?.isDraggable = false
                }

                cardView.apply { // INITIAL PLACEMENT

                    // Index is always below the table size here, so these fallbacks never apply.
                    // With a step of 40, card 1 starts at 0°, one width to the right and at -80.
                    rotation = initialRotations.getOrElse(index) { -2.0f }
                    translationX = initialXOffsets.getOrElse(index) { shiftHorizontal }
                    translationY = initialYOffsets.getOrElse(index) { -(index + 1) * shiftForCompensation }

                    val translationYTarget =
                        yOffsets.getOrElse(index) {
                            Logger.d("DEV> index not found!")
                            -index * shiftForCompensation
                        }

                    Logger.d("DEV> $cardType @ $index initial translationY is TO $translationYTarget")

                    // Animates over 800 ms to the resting pose; card 1 ends at 5°, centred, at
                    // -40.
                    animate()
                        .setDuration(800)
                        .rotation(
                            rotations.getOrElse(index) { 2.0f }
                        )
                        .translationX(
                            xOffsets.getOrElse(index) { 0.0f }
                        )
                        .translationY(
                            translationYTarget
                        )
                        .setInterpolator(DecelerateInterpolator())
                        .start()
                }
            }
        } else {
            // Waits for the next layout of this view, when its size is known, then runs the same
            // build as the branch above.
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    layoutChangedView: View, left: Int, top: Int, right: Int,
                    bottom: Int, p5: Int, p6: Int, p7: Int, p8: Int
                ) {
                    // Removed first so the listener runs once. The holder is cleared here as well,
                    // so a build from another pending listener is replaced rather than added to.
                    layoutChangedView.removeOnLayoutChangeListener(this)
                    binding.thankYouCardsHolderLayout.removeAllViews()


                    // Read inside the listener, so the tables use the size from this layout pass.
                    val screenWidth = this@ThankYouCardsView.width.toFloat()
                    val screenHeight = this@ThankYouCardsView.height
                    val shiftHorizontal = screenWidth
                    val shiftForCompensation = screenHeight/25f

                    // start config before the animation

                    val initialRotations = buildList {
                        var jiggleRatio = 1f
                        // Same start rotations as above: -3, 0, 6, 0, -6 for slots 0 to 4.
                        for (index in 0..cards.size) {
                            when {
                                index == 0 -> add(-3.0f)
                                index % 2 == 1 -> add(0.0f)
                                else -> {
                                    add(6.0f * jiggleRatio)
                                    jiggleRatio *= -1f
                                }
                            }
                        }
                    }

                    // animate with jiggle
                    val rotations = buildList {
                        for (index in 0..cards.size) {
                            when {
                                index == 0 -> add(0.0f)
                                index % 2 == 1 -> add(5.0f)
                                else -> add(-5.0f)
                            }
                        }
                    }

                    val initialXOffsets = buildList {
                        for (index in 0..cards.size) {
                            if (index % 2 == 0) {
                                add(-shiftHorizontal)
                            } else {
                                add(shiftHorizontal)
                            }
                        }
                    }

                    val xOffsets = buildList {
                        for (index in 0..cards.size) {
                            add(0.0f)
                        }
                    }

                    // Same start heights; with a step of 60 they are 60, -120, -180.
                    val initialYOffsets = buildList {
                        var counter = -1
                        for (index in 0..cards.size) {
                            if (counter == -1) {
                                add(shiftForCompensation)
                            } else {
                                add(counter * shiftForCompensation)
                            }
                            counter += -1
                        }
                    }

                    // Same resting heights; with a step of 60 they are 0, -60, -120.
                    val yOffsets = buildList {
                        var counter = 0
                        for (index in 0..cards.size) {
                            add(counter * shiftForCompensation)
                            counter += -1
                        }
                    }

                    // Same per-card build as the immediate branch, using the tables just computed.
                    cards.forEachIndexed { index, recognitionCard ->

                        val cardView: ThankYouDraggableCardView =
                            when (recognitionCard) {
                                is CardThankYou -> {
                                    val url = recognitionCard.imageUrl

                                    when {
                                        !url.isNullOrEmpty() -> {
                                            ThankYouThankYouCardImageView(context)
                                        }

                                        else -> {
                                            ThankYouThankYouCardDefaultView(context)
                                        }
                                    }
                                }

                                is CardProgress -> {
                                    ThankYouProgressCardView(context)
                                }

                                is CardCogTier -> {
                                    ThankYouLevelReachedCardView(context)
                                }

                                else -> TODO("Card type not implemented yet")
                            }


                        val cardType = when (cardView) {
                            is CardInfoSetter -> {
                                cardView.setCardInfo(recognitionCard as CardThankYou)
                                "ThankYouCard"
                            }

                            is ThankYouProgressCardView -> {
                                cardView.setCardInfo(recognitionCard as CardProgress)
                                cardView.onCardClick = onClickThankYourProgressCard

                                "progressCard"
                            }

                            is ThankYouLevelReachedCardView -> {
                                cardView.setCardInfo(recognitionCard as CardCogTier)
                                "levelReachedCard"
                            }

                            else -> {
                                "?"
                            }
                        }

                        cardView.isDraggable = index == 0

                        // Position 0 again, so list card 0 ends as the last child and on top.
                        binding.thankYouCardsHolderLayout.addView(
                            cardView, 0, FrameLayout.LayoutParams(
                                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER
                            )
                        )

                        cardView.onCardDragged = { thisCardView, thisCardOffset ->
                            // the stack animation is complete after a drag of 400 px
                            val draggingValue =
                                (thisCardOffset / 400f).absoluteValue

                            val percentage =
                                when {
                                    // Clamps the fraction so drags past 400 px do not move cards
                                    // beyond their target slot.
                                    draggingValue > 1f -> 1f
                                    else -> draggingValue
                                }

                            onCardDragged?.invoke(thisCardView, percentage)

                            Logger.d("DEV> onCardDragged - animationPercentage: $percentage")

                            binding.thankYouCardsHolderLayout.children.forEachIndexed { childIndex, view ->

                                if (childIndex < binding.thankYouCardsHolderLayout.children.count() - 1) {
                                    // Child positions run in reverse of stack slots, and the dragged card is
                                    // the last child, so this is the slot the card moves up into.
                                    val index = binding.thankYouCardsHolderLayout.children.count() - 2 - childIndex

                                    view.rotation = let {

                                        val from =
                                            rotations.getOrElse(index) {
                                                initialRotations[0]
                                            }

                                        val destination =
                                            rotations.getOrElse(index + 1) {
                                                Logger.e("couldn't find rotation!")
                                                initialRotations[0]
                                            }

                                        // At 0.25 drag with rotations -5 and 5, slot 1 is at -5 +
                                        // (5 - (-5)) × 0.25 = -2.5°.
                                        destination + (from - destination) * percentage
                                    }

                                    view.translationY = let {

                                        val from =
                                            yOffsets.getOrElse(index) {
                                                Logger.e("couldn't find y translation!")
                                                yOffsets[0]
                                            }

                                        val destination =
                                            yOffsets.getOrElse(index + 1) {
                                                yOffsets[0]
                                            }

                                        // At 0.25 drag with a step of 60, slot 0 is at -60 + (0 -
                                        // (-60)) × 0.25 = -45.
                                        destination + (from - destination) * percentage
                                    }
                                }
                            }
                        }

                        cardView.onCardSwipeCancelled = { thisCardView, _ ->
                            // no action when a swipe is cancelled
                        }


                        cardView.onCardWillBeSwipedOut = {

                            onCardWillBeSwipedOut?.invoke(
                                if ((index+1) >= cards.size) {
                                    // The next index wraps to 0 when the swiped card is last in
                                    // the list.
                                    0
                                } else {
                                    index+1
                                },
                                index
                            )
                            val childCount = binding.thankYouCardsHolderLayout.childCount
                            binding.thankYouCardsHolderLayout.children.forEachIndexed { childIndex, view ->
                                val index = if (childIndex == childCount - 1) childCount - 1 else childCount - 2 - childIndex
                                ObjectAnimator.ofFloat(
                                    view,
                                    "rotation",
                                    (initialRotations.getOrElse(index + 1) { -2.0f })
                                ).also { anim ->

                                    anim.interpolator = OvershootInterpolator()
                                    anim.duration = 200
                                    anim.start()
                                }

                                // Slot lookups stay within the table while the child count matches
                                // the list size; otherwise one step down is used.
                                val target =
                                    yOffsets.getOrElse(index) { shiftForCompensation }

                                Logger.d("DEV> $cardType @ $index translationY TO $target")

                                ObjectAnimator.ofFloat(
                                    view,
                                    "translationY",
                                    target
                                ).also { anim ->

                                    anim.interpolator = OvershootInterpolator()
                                    anim.duration = 200
                                    anim.start()
                                }
                            }
                        }


                        // Same hand-off of the draggable flag as in the immediate branch.
                        cardView.onCardSwipedOut = { thisCard ->

                            binding.thankYouCardsHolderLayout.children.lastOrNull { it !== thisCard }
                                ?.let { it as ThankYouDraggableCardView }
                                ?.isDraggable = true
                            thisCard?.isDraggable = false
                        }

                        cardView.apply { // INITIAL PLACEMENT

                            rotation = initialRotations.getOrElse(index) { -2.0f }
                            translationX = initialXOffsets.getOrElse(index) { shiftHorizontal }
                            // Card 2 with a step of 60 starts at -180 and settles at -120.
                            translationY = initialYOffsets.getOrElse(index) { -(index + 1) * shiftForCompensation }

                            val translationYTarget =
                                yOffsets.getOrElse(index) {
                                    Logger.d("DEV> index not found!")
                                    -index * shiftForCompensation
                                }

                            Logger.d("DEV> $cardType @ $index initial translationY is TO $translationYTarget")

                            animate()
                                .setDuration(800)
                                .rotation(
                                    rotations.getOrElse(index) { 2.0f }
                                )
                                .translationX(
                                    xOffsets.getOrElse(index) { 0.0f }
                                )
                                .translationY(
                                    translationYTarget
                                )
                                .setInterpolator(DecelerateInterpolator())
                                .start()
                        }
                    }
                } // onLayout
            })

        }

    }


    /**
     * Renders the given view to a square PNG in the app cache, then opens a share chooser for it
     * through a FileProvider URI. It suspends while the file work runs on the IO dispatcher.
     */
    suspend fun shareCardView(view: View) {

        // Both sides use the view width, so a 600 × 900 view gives a 600 × 600 image with the
        // lower part left out; a zero width makes createBitmap throw IllegalArgumentException.
        val target = Bitmap.createBitmap(view.width, view.width, Bitmap.Config.ARGB_8888)

        // Drawing runs on the caller's dispatcher, before the switch to IO.
        view.draw(Canvas(target))

        withContext(Dispatchers.IO) {

            // The images folder inside cacheDir holds the shared file.
            val imagesFolder = File(this@ThankYouCardsView.context.cacheDir, "images/")

            try {
                // Creates only the last folder level; when it already exists the call returns
                // false and the result is ignored.
                imagesFolder.mkdir()
                // The same name is reused, so each share overwrites the previous image.
                val file = File(imagesFolder, "share.png")
                val fileOutputStream = FileOutputStream(file)

                // PNG is lossless, so the quality value of 100 has no effect.
                target.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                // Closed before the URI is handed out, so the receiving app reads a complete file.
                fileOutputStream.close()

                // The authority must match a FileProvider declared for this package, with paths
                // covering the images folder; otherwise getUriForFile throws
                // IllegalArgumentException, which the IOException catch below does not handle.
                val uri = FileProvider.getUriForFile(
                    this@ThankYouCardsView.context,
                    "${this@ThankYouCardsView.context.applicationContext.packageName}.profileimage.fileprovider",
                    file
                )

                // EXTRA_STREAM carries the image for ACTION_SEND, and clipData lets the read grant
                // apply to the app chosen from the chooser.
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    clipData = ClipData.newRawUri("Share", uri)
                    type = "image/png"
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra(Intent.EXTRA_STREAM, uri)
                }

                // Wrapping in a chooser makes the user pick the target app each time.
                this@ThankYouCardsView.context.startActivity(
                    Intent.createChooser(shareIntent, "Share")
                )

            } catch (e: IOException) {
                // Only IOException is caught; it is logged, and no chooser opens.
                Logger.exception(e)
            }

        } // withContext
    }


    /**
     * Does nothing when the holder is empty; otherwise calls animateSwipeOut(true) on the last
     * child, the card drawn on top, which must be a ThankYouDraggableCardView for the cast to
     * succeed.
     */
    fun enableTopCard() {

        binding.thankYouCardsHolderLayout.let { frame ->

            if (frame.children.count() > 0) {
                // Acts on the last child, the card drawn on top.
                frame.children.last()
                    .let { it as ThankYouDraggableCardView }
                    .animateSwipeOut(true)
            }
        }
    }
}
