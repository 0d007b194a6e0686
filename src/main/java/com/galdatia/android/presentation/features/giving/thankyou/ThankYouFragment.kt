/*
 * Shows a stack of swipeable thank-you cards for one gift. The view model loads them using the
 * gift id stored in the fragment arguments. Each card's primary and secondary button details
 * decide what happens on a tap: an analytics event, a navigationManager screen, a ThankYouActivity
 * call, or building a share image. When the top card is about to be swiped out, the listeners are
 * rebound to the new index and the reminder and tier-modal state is updated. The date text,
 * buttons and footer then animate out, take the new card's content, and animate back in. Dragging
 * a card moves the same views in proportion to the drag progress.
 */
package com.galdatia.android.presentation.features.giving.thankyou

import analytics.AnalyticsEvent
import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.R
import app.databinding.CogTierCardBinding
import app.databinding.ThankYouFragmentBinding
import app.extensions.children
import app.extensions.dpToPx
import logging.Logger
import app.navigation.model.NavigationItem
import com.galdatia.android.domain.data.thankyou.CardCogTier
import com.galdatia.android.domain.data.thankyou.CardProgress
import com.galdatia.android.domain.data.thankyou.CardThankYou
import com.galdatia.android.domain.data.type.PrimaryButtonAction
import com.galdatia.android.domain.data.type.SecondaryButtonAction
import com.galdatia.android.domain.service.InAppReviewService
import com.galdatia.android.domain.usecase.SetDrpNewTokenModalDispayedUseCase
import coroutines.CoroutineDispatchers
import com.galdatia.android.presentation.base.mvvm.BaseDataBindingFragment
import com.galdatia.android.presentation.features.giving.thankyou.view.ThankYouLevelReachedCardView
import com.galdatia.android.presentation.features.giving.thankyou.view.ThankYouTrueImpactBottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.instance

class ThankYouFragment : BaseDataBindingFragment<ThankYouFragmentBinding, ThankYouViewModel>() {

    /**
     * Duration in milliseconds for each swap animation of the date text, buttons and footer.
     */
    private val animationDuration = 200L
    private val revealDuration = 750L
    /**
     * After loading ends, the Done button and footer start fading in at 3300 ms and take 750 ms,
     * so they are fully opaque at 4050 ms.
     */
    private val revealDelay = 3300L
    /**
     * Set to true on the main thread once a hidden share copy has been handed to the cards view.
     */
    private val loadingState = MutableLiveData<Boolean>()

    /**
     * Read on first access, which is the load call in initViewModel. It throws
     * IllegalArgumentException when the arguments or the key are missing. newInstance writes the
     * same key.
     */
    private val giftUuid: String by lazy {
        arguments?.getString("transaction.id") ?: throw IllegalArgumentException("Gift uuid cannot be null")
    }
    private val setDrpNewTokenModalDispayedUseCase: SetDrpNewTokenModalDispayedUseCase by instance()
    private val coroutineDispatchers: CoroutineDispatchers by instance()

    /**
     * The review service is resolved with this fragment passed as its argument.
     */
    private val inAppReviewService: InAppReviewService by instance(arg = this)

    override val viewModel by viewModels<ThankYouViewModel> { viewModelFactory }

    override val layoutId = R.layout.fragment_thank_you

    /**
     * Dispatches on the action of the card at cardIndex and ignores view. A null or empty card
     * list returns at once. A null action only re-enables the top card. NEXT and UNKNOWN also post
     * a CloseClick event first.
     */
    private fun onPrimaryButtonClick(cardIndex: Int, view: View) {
        if (viewModel.thankYouCards.value.isNullOrEmpty()) return

        val cardName = getCardTypeName(cardIndex)
        fun dismiss() {
            viewModel.postAnalyticsEvent(AnalyticsEvent.CloseClick(cardName))
            binding.cardsView.enableTopCard()
        }

        when (viewModel.thankYouCards.value?.get(cardIndex)?.primaryButtonDetails?.action) {
            null -> binding.cardsView.enableTopCard()
            PrimaryButtonAction.NEXT -> dismiss()
            // The card type name, not an id, is what openDonationDetails receives and posts.
            PrimaryButtonAction.GIVE_AGAIN -> openDonationDetails(cardName)
            PrimaryButtonAction.UNKNOWN -> dismiss()
            // When the card has no modalId, an empty string is passed to the activity.
            PrimaryButtonAction.REMINDER -> {
                viewModel.postAnalyticsEvent(AnalyticsEvent.ReminderClick(cardName))
                (requireActivity() as ThankYouActivity).showReminderDetail(viewModel.thankYouCards.value?.get(cardIndex)?.modalId ?: "")
            }
            PrimaryButtonAction.YOUR_GIVING -> {
                viewModel.postAnalyticsEvent(AnalyticsEvent.YourGivingClick(cardName))
                navigationManager.showSummary(requireActivity())
            }
        }
    }

    /**
     * Unlike the primary handler, this has no empty-list guard, and LEARN_MORE deliberately does
     * nothing. The view parameter is unused.
     */
    private fun onSecondaryButtonClick(index: Int, view: View) {
        val cardName = getCardTypeName(index)
        when(viewModel.thankYouCards.value?.get(index)?.secondaryButtonDetails?.action) {
            null -> Logger.d("Unknown Secondary Button Action")
            SecondaryButtonAction.LEARN_MORE -> {}
            SecondaryButtonAction.UNKNOWN -> Logger.d("Unknown Secondary Button Action")
            SecondaryButtonAction.RECEIPT -> {
                viewModel.postAnalyticsEvent(AnalyticsEvent.ReceiptClick(cardName))
                // The receipt opens only when the loaded info carries a donation, but the
                // analytics event is posted either way.
                viewModel.thankYouInfo.value?.donation?.let { donation ->
                    navigationManager.showReceipt(requireContext(), donation.transactionId, false)
                }
            }
            SecondaryButtonAction.SHARE -> {
                viewModel.postAnalyticsEvent(AnalyticsEvent.ShareClick(cardName))
                // The card shown is the holder's last child, drawn on top. The share event is
                // already posted before the type check can return.
                val currentView = binding.cardsView.binding.thankYouCardsHolderLayout.children.last()
                if (currentView !is ThankYouLevelReachedCardView) {
                    return
                }
                // Inflate a hidden copy of the tier card to be shared
                val cardBinding = CogTierCardBinding.inflate(layoutInflater, binding.shareContainer, true)
                // The first tier card in the list supplies the share title and message. The cast
                // below expects the card at index to be a CardCogTier, matching the top view
                // checked above; any other card type throws ClassCastException.
                val originCard = viewModel.thankYouCards.value?.firstOrNull { it is CardCogTier }
                val touchedCard = viewModel.thankYouCards.value?.get(index) as CardCogTier
                // The positional copy sets its first property to null and takes the next two from
                // originCard. If no tier card exists, both are null.
                cardBinding.setCogTier(
                    touchedCard.copy(
                        null,
                        (originCard as? CardCogTier)?.shareTitle,
                        (originCard as? CardCogTier)?.shareMessage
                    )
                )
                // The copy hides its overlay and tier label and is sized to a fixed 320 dp square.
                // It is re-laid out while invisible, so it is measured without ever being shown.
                cardBinding.overlay.visibility = View.GONE
                cardBinding.tierLabel.visibility = View.GONE
                cardBinding.card.layoutParams.height = requireContext().resources.displayMetrics.dpToPx(320f).toInt()
                cardBinding.card.layoutParams.width = requireContext().resources.displayMetrics.dpToPx(320f).toInt()
                cardBinding.root.invalidate()
                cardBinding.root.requestLayout()
                cardBinding.root.visibility = View.INVISIBLE

                // The 250 ms delay on the main dispatcher lets the requested layout run before the
                // card root is handed to shareCardView.
                lifecycleScope.launch(coroutineDispatchers.main) {
                    delay(timeMillis = 250)
                    binding.cardsView.shareCardView(cardBinding.root)
                    loadingState.value = true
                }
                // The haptic click plays only on API 30 and above, the first level with
                // VibrationEffect composition primitives. A missing Vibrator service is skipped by
                // the safe call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val vibrator = requireContext().getSystemService(Vibrator::class.java)
                    vibrator?.vibrate(VibrationEffect.startComposition()
                        .addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 1.0f)
                        .compose())
                }
            }
        }
    }

    /**
     * Callers pass a card type name, posted as the DonationDetailsClick label. Without a donation
     * only the event is posted; otherwise the activity receives donation.transactionId.
     */
    private fun openDonationDetails(transactionIdText: String) {
        viewModel.postAnalyticsEvent(AnalyticsEvent.DonationDetailsClick(transactionIdText))
        viewModel.thankYouInfo.value?.donation?.let { donation ->
            val activity = requireActivity() as ThankYouActivity
            activity.setRewardAmount(donation.transactionId)
        }
    }

    /**
     * Reached through navigate for YourGivingItem; it opens the summary with the rating flag set.
     */
    private fun showRatingPrompt() {
        navigationManager.showSummary(requireContext(), showRating = true)
    }

    /**
     * The lambda given to requestReview opens the app store through navigationManager. When it
     * runs is decided by the review service.
     */
    private fun showRateApp() {
        lifecycleScope.launch(Dispatchers.Main) {
            inAppReviewService.requestReview {
                navigationManager.openAppStore(requireContext())
            }
        }
    }

    /**
     * Both results of the sheet are only logged under the sheet's tag; neither one changes the
     * fragment's state.
     */
    private fun showTrueImpactSheet() {
        val sheet =
            ThankYouTrueImpactBottomSheetDialog { dialogResult ->
                when (dialogResult) {
                    is ThankYouTrueImpactBottomSheetDialog.TrueImpactAction.CancelAction -> {
                        Logger.tag("ThankYouTrueImpactBottomSheetDialog").log("Canceled")
                    }
                    is ThankYouTrueImpactBottomSheetDialog.TrueImpactAction.DismissAction -> {
                        Logger.tag("ThankYouTrueImpactBottomSheetDialog").log("Dismissed")
                    }
                }
            }
        sheet.show(
            requireActivity().supportFragmentManager,
            "ThankYouTrueImpactBottomSheetDialog"
        )
    }

    /**
     * Runs for the card that is about to be shown. Only a REMINDER card notifies the activity,
     * with its modalId or an empty string.
     */
    private fun handleReminderAction(index: Int) {
        if (viewModel.thankYouCards.value?.get(index)?.primaryButtonDetails?.action == PrimaryButtonAction.REMINDER) {
            val activity = requireActivity() as ThankYouActivity
            activity.markReminderPrompt(viewModel.thankYouCards.value?.get(index)?.modalId ?: "")
        }
    }

    /**
     * Only a CardCogTier with a non-null modalId is recorded, through the use case in a
     * lifecycle-bound coroutine.
     */
    private fun updateCanShowTierReachedModal(index: Int) {
        if (viewModel.thankYouCards.value?.get(index) !is CardCogTier) return
        viewModel.thankYouCards.value?.get(index)?.modalId?.let {
            lifecycleScope.launch(coroutineDispatchers.main) {
                setDrpNewTokenModalDispayedUseCase(it)
            }
        }
    }

    /**
     * The bottom container shows only on the last card, and only when that card's action is not
     * YOUR_GIVING. With three cards and a NEXT action on index 2, index 2 shows it and index 1
     * hides it.
     */
    private fun updateBottomButtonVisibility(index: Int) {
        if (viewModel.thankYouCards.value == null) return

        binding.bottomContainer.visibility = if(index == viewModel.thankYouCards.value!!.size - 1 &&
            viewModel.thankYouCards.value!![index].primaryButtonDetails?.action != PrimaryButtonAction.YOUR_GIVING) {
            View.VISIBLE
        } else View.GONE
    }

    /**
     * Replaces the give-again slot's listener, which initViewModel set to onCloseClick, so a tap
     * runs the primary action of the card at index.
     */
    private fun updatePrimaryButtonClick(index: Int) {
        binding.setGiveAgainListener { buttonView ->
            onPrimaryButtonClick(index, buttonView)
        }
    }

    /**
     * Replaces the share slot's listener, which initViewModel set to the receipt handler, so a tap
     * runs the secondary action of the card at index.
     */
    private fun updateSecondaryButtonClick(index: Int) {
        binding.setShareListener { buttonView ->
            onSecondaryButtonClick(index, buttonView)
        }
    }

    /**
     * Installs default listeners that name card 0 for analytics, then starts loading. Observers
     * set up later rebind the share and give-again slots by card index.
     */
    override fun initViewModel() {
        binding.setViewModel(viewModel)
        binding.setShareListener {
            onDonationReceiptClick(it)
        }
        binding.setGiveAgainListener {
            onCloseClick(it)
        }
        binding.setDoneListener {
            onDoneClick(it)
        }

        viewModel.load(giftUuid)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so back presses go to navigate with
        // the view model's onBackNavEvent only while the fragment is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navigate(viewModel.onBackNavEvent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On each non-empty emission, the date text shows the subDescription of the card at
        // initialCardIndex.
        viewModel.thankYouCards.observe(viewLifecycleOwner) { list ->
            if (viewModel.thankYouCards.value != null &&
                viewModel.thankYouCards.value?.size!! > 0) {
                binding.dateText.text = viewModel.thankYouCards.value?.get(viewModel.initialCardIndex)?.subDescription
            }
        }

        // Every emission of thankYouInfo rebinds both button slots to the initial card.
        viewModel.thankYouInfo.observe(viewLifecycleOwner) { info ->
            updatePrimaryButtonClick(viewModel.initialCardIndex)
            updateSecondaryButtonClick(viewModel.initialCardIndex)
        }

        // Progress drives the views linearly. At 0.5 the date text is half transparent, the
        // buttons drop 200 px, and the footer is at half alpha, 8 px down.
        binding.cardsView.onCardDragged = { _, dragProgress ->
            binding.dateText.alpha = 1f - dragProgress
            binding.doneButton.translationY = 400f * dragProgress
            binding.giveAgainButton.translationY = 400f * dragProgress
            binding.bottomContainer.translationY = 400f * dragProgress
            binding.footerContainer.alpha = 1f - dragProgress
            binding.footerContainer.translationY = 16 * dragProgress
        }
        // Receives the new and previous indices before the swipe completes. The view model's index
        // and the button wiring are updated first, then the animations run.
        binding.cardsView.onCardWillBeSwipedOut = { newCardIndex, prevCardIndex ->
            viewModel.currentCardIndex = newCardIndex
            val previousCard = viewModel.thankYouCards.value?.get(prevCardIndex)
            val nextCard = viewModel.thankYouCards.value?.get(newCardIndex)

            handleReminderAction(newCardIndex)
            updateCanShowTierReachedModal(newCardIndex)
            updatePrimaryButtonClick(newCardIndex)
            updateSecondaryButtonClick(newCardIndex)

            if (previousCard?.subDescription != nextCard?.subDescription) {
                val dateTextAlphaOut = ObjectAnimator.ofFloat(binding.dateText, "alpha", 0f)
                dateTextAlphaOut.duration = animationDuration
                dateTextAlphaOut.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        binding.dateText.text = nextCard?.subDescription
                        val dateTextAlphaIn = ObjectAnimator.ofFloat(binding.dateText, "alpha", 1f)
                        dateTextAlphaIn.start()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                dateTextAlphaOut.start()
            }
            updateBottomButtonVisibility(newCardIndex)
            val showButtonAnim = previousCard?.primaryButtonDetails?.title != nextCard?.primaryButtonDetails?.title
            if (showButtonAnim) {
                val labelsOut = ObjectAnimator.ofFloat(binding.doneButton,
                    "translationY",
                    400f
                )
                labelsOut.duration = animationDuration
                labelsOut.start()
                val shareOut = ObjectAnimator.ofFloat(binding.giveAgainButton, "translationY", 400f)
                shareOut.duration = animationDuration
                shareOut.start()
                val buttonOut = ObjectAnimator.ofFloat(binding.bottomContainer, "translationY", 400f)
                buttonOut.duration = animationDuration
                buttonOut.start()
            }
            val footerAlphaOut = ObjectAnimator.ofFloat(binding.footerContainer, "alpha", 0f)
            footerAlphaOut.duration = animationDuration
            footerAlphaOut.start()
            val footerDownOut = ObjectAnimator.ofFloat(binding.footerContainer, "translationY", 16f)
            footerDownOut.duration = animationDuration
            footerDownOut.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.footerText.text = nextCard?.secondaryButtonDetails?.title
                    val url = nextCard?.secondaryButtonDetails?.imageUrl
                    // With no image URL the logo is hidden, though loadFromUrl is still called
                    // with null.
                    binding.logoImage.visibility = if (url == null) View.GONE else View.VISIBLE
                    binding.logoImage.loadFromUrl(url)
                    // Only GIVE_AGAIN shows the give-again button. INVISIBLE rather than GONE
                    // keeps both buttons' layout space.
                    if (nextCard?.primaryButtonDetails?.action == PrimaryButtonAction.GIVE_AGAIN) {
                        binding.doneButton.visibility = View.INVISIBLE
                        binding.giveAgainButton.visibility = View.VISIBLE
                    } else {
                        binding.giveAgainButton.visibility = View.INVISIBLE
                        binding.doneButton.visibility = View.VISIBLE
                    }

                    if (showButtonAnim) {
                        nextCard?.primaryButtonDetails?.title?.let {
                            binding.doneButton.setText(it)
                            binding.giveAgainButton.setText(it)
                        }
                        val labelsIn = ObjectAnimator.ofFloat(binding.doneButton, "translationY", 0f)
                        labelsIn.duration = animationDuration
                        labelsIn.start()
                        val shareIn = ObjectAnimator.ofFloat(binding.giveAgainButton, "translationY", 0f)
                        shareIn.duration = animationDuration
                        shareIn.start()
                        val buttonIn = ObjectAnimator.ofFloat(binding.bottomContainer, "translationY", 0f)
                        buttonIn.duration = animationDuration
                        buttonIn.start()
                    }
                    val footerDownIn = ObjectAnimator.ofFloat(binding.footerContainer, "translationY", 0f)
                    footerDownIn.duration = animationDuration
                    footerDownIn.start()
                    val footerAlphaIn = ObjectAnimator.ofFloat(binding.footerContainer, "alpha", 1f)
                    footerAlphaIn.duration = animationDuration
                    footerAlphaIn.start()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            footerDownOut.start()
        }
        // Tapping the progress card logs the click and opens the true-impact sheet.
        binding.cardsView.onClickThankYourProgressCard = {
            viewModel.postAnalyticsEvent(AnalyticsEvent.ProgressCardClick("progress"))
            showTrueImpactSheet()
        }

        // When loading ends, the content fades in over 400 ms and the cards at 1800 ms. The Done
        // button and footer are reset to transparent before their delayed fade-ins.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (!isLoading) {
                fadeInCardHolder()
                binding.contentLayout.animate().setDuration(400).alpha(1f).start()
                binding.doneButton.alpha = 0f
                val doneButtonAlpha = ObjectAnimator.ofFloat(binding.doneButton, "alpha", 1f)
                doneButtonAlpha.startDelay = revealDelay
                doneButtonAlpha.duration = revealDuration
                doneButtonAlpha.start()
                binding.footerContainer.alpha = 0f
                val footerAlpha = ObjectAnimator.ofFloat(binding.footerContainer, "alpha", 1f)
                footerAlpha.startDelay = revealDelay
                footerAlpha.duration = revealDuration
                footerAlpha.start()
            }
        }
    }

    /**
     * Starts after 1800 ms and lasts 400 ms, so the cards are in place by 2200 ms, before the Done
     * button starts at 3300 ms.
     */
    private fun fadeInCardHolder() {
        binding.cardsContainer.animate().setStartDelay(1800).setDuration(400).alpha(1f).start()
    }

    /**
     * The analytics name comes from the last card. A null list gives index 0 and the name
     * "unknown".
     */
    private fun onDoneClick(view: View) {
        val cardName = getCardTypeName((viewModel.thankYouCards.value?.size ?: 1) - 1)
        viewModel.postAnalyticsEvent(AnalyticsEvent.NextCardClick(cardName))
        navigationManager.showSummary(requireActivity())
    }

    /**
     * Default share listener, named after card 0. Without a donation nothing is posted or opened.
     */
    private fun onDonationReceiptClick(View: View) {
        viewModel.thankYouInfo.value?.donation?.let { donation ->
            val cardName = getCardTypeName(0)
            viewModel.postAnalyticsEvent(AnalyticsEvent.ReceiptClick(cardName))
            navigationManager.showReceipt(requireContext(), donation.transactionId, false)
        }
    }

    /**
     * Default give-again listener, named after card 0, which logs the close and releases the top
     * card.
     */
    private fun onCloseClick(View: View) {
        val cardName = getCardTypeName(0)
        viewModel.postAnalyticsEvent(AnalyticsEvent.CloseClick(cardName))
        binding.cardsView.enableTopCard()
    }

    /**
     * Item types not listed here fall through to the base fragment.
     */
    override fun navigate(navEvent: NavigationItem) {
        when (navEvent) {
            is NavigationItem.YourGivingItem -> showRatingPrompt()

            is NavigationItem.RateAppItem -> showRateApp()

            is NavigationItem.TimedItem -> {
                // navEvent.timestamp goes in the argument position where other callers pass a
                // transaction id.
                navigationManager.showReceipt(requireContext(), navEvent.timestamp, false)
            }

            is NavigationItem.TrueImpactItem -> navigationManager.showStoryFromGratitude(requireContext(), navEvent.donee.id, navEvent.donee.name)

            is NavigationItem.HomeItem -> navigateHome()

            else -> super.navigate(navEvent)
        }
    }

    /**
     * A retry after an error goes home instead of reloading.
     */
    override fun onErrorRetry() {
        navigateHome()
    }

    private fun navigateHome() {
        navigationManager.showHome(requireContext())
    }

    /**
     * Maps a card's type to its analytics label. A null list gives "unknown", but an index beyond
     * the list throws IndexOutOfBoundsException.
     */
    private fun getCardTypeName(cardIndex: Int): String {
        return when (viewModel.thankYouCards.value?.get(cardIndex)) {
            is CardProgress -> "progress"
            is CardThankYou -> "thank_you"
            is CardCogTier -> "tier"
            else -> {
                Logger.d("Unknown card type for analytics")
                "unknown"
            }
        }
    }

    companion object {

        /**
         * Stores the id under the same "transaction.id" key that giftUuid reads.
         */
        fun newInstance(giftUuid: String): ThankYouFragment {
            val fragment = ThankYouFragment()
            val args = Bundle()
            args.putString("transaction.id", giftUuid)
            fragment.arguments = args
            return fragment
        }

    }
}
