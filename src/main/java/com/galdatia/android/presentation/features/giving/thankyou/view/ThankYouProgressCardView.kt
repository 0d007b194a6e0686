/*
 * Fills a draggable progress card from a CardProgress. The binding gets a copy with a non-null
 * tier and a rebuilt retained tier level, and the title is rendered as HTML with a superscript
 * ordinal. Footer views switch between badge and no-badge layouts, with the icon placed along the
 * bar by the progress value.
 */
package com.galdatia.android.presentation.features.giving.thankyou.view

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding.CardProgressBinding
import app.ui.bindToActivity
import app.ui.getLayoutInflater
import app.ui.setVisibleIf
import com.galdatia.android.domain.data.drp.DRPRetainedTierLevel
import com.galdatia.android.domain.data.thankyou.CardProgress

class ThankYouProgressCardView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ThankYouDraggableCardView(context, attrs, defStyle) {
    var binding: CardProgressBinding
    var onCardClick: (() -> Unit)? = null

    init {
        binding = CardProgressBinding.inflate(
            getLayoutInflater(),
            this,
            true
        )
    }

    fun setCardInfo(cardInfo: CardProgress) {
        // A null currentTier becomes an empty string, and retainedTierLevel is rebuilt from
        // progressBarTiers.
        val copiedInfo =
            cardInfo.copy(
                currentTier = cardInfo.currentTier ?: "",
                retainedTierLevel = DRPRetainedTierLevel(progressBarTiers = cardInfo.progressBarTiers)
            )

        binding.setCardProgress(copiedInfo)

        val title = cardInfo.title
        val ordinalRange = cardInfo.ordinalRange

        // Wraps the ordinal suffix of the title in superscript tags
        val parsedTitle = if ((title != null) && (ordinalRange != null)) {
            val htmlTitle = StringBuilder(title)
            htmlTitle.insert(ordinalRange[0], "<sup><small>")
            // ordinalRange holds a start and a length, and the close tag goes after the
            // 12-character opener already inserted. For "1st gift" with [1, 2], the opener goes at
            // 1 and the closer at 1 + 2 + 12 = 15, right after "st".
            htmlTitle.insert(
                ordinalRange[0] + ordinalRange[1] + "<sup><small>".length,
                "</sup></small>"
            )
            htmlTitle.toString()
        } else
            title

        // The overload taking flags exists only from API 24, so older devices use the
        // single-argument form.
        binding.amountText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(
                parsedTitle,
                Html.FROM_HTML_MODE_LEGACY
            )
        else
            Html.fromHtml(parsedTitle)

        val isSuggestNewRetainedTierLevel: Boolean = copiedInfo.progressBarTiers.size > 0

        binding.setFlag(isSuggestNewRetainedTierLevel)

        // A missing badge URL hides the badge rows and shows the header view instead.
        val noBadgesYet = copiedInfo.currentBadgeImageUrl.isNullOrEmpty()

        binding.footer.secondTextView.root.setVisibleIf(!noBadgesYet)

        binding.footer.primaryView.root.setVisibleIf(!noBadgesYet)

        val constraintLayout = binding.footer.primaryView.rootLayout as? ConstraintLayout

        constraintLayout?.let {
            val set = ConstraintSet()
            set.clone(it)

            // progress must not be null and acts as a bias from 0 to 1 across the row, so 0.5
            // centres the icon. This step is skipped when the layout is not a ConstraintLayout.
            set.setHorizontalBias(
                binding.footer.primaryView.iconView.id,
                cardInfo.progress!!
            )

            it.setConstraintSet(set)
        }

        (binding.footer.headerView.container as? ConstraintLayout)?.let {
            val set = ConstraintSet()
            set.clone(it)

            set.setHorizontalBias(
                binding.footer.headerView.icon.id,
                cardInfo.progress!!
            )

            it.setConstraintSet(set)
        }

        binding.footer.headerView.root.setVisibleIf(noBadgesYet)

        binding.bindToActivity(context)

        binding.setClickListener { handleCardClick(it) }
    }

    private fun handleCardClick(view: View) {
        onCardClick?.invoke()
    }
}
