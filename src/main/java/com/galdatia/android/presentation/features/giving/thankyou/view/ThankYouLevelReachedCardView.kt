/*
 * Shows a level-reached card: the inflated layout is attached to this draggable card and bound to
 * the hosting activity once in init, and setCardInfo hands the tier data to the binding.
 */
package com.galdatia.android.presentation.features.giving.thankyou.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.databinding.CogTierCardBinding
import app.ui.bindToActivity
import app.ui.getLayoutInflater
import com.galdatia.android.domain.data.thankyou.CardCogTier

class ThankYouLevelReachedCardView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ThankYouDraggableCardView(context, attrs, defStyle) {
    var binding: CogTierCardBinding

    init {
        binding = CogTierCardBinding.inflate(
            getLayoutInflater(),
            this,
            true
        )
        setupBinding()
    }

    private fun setupBinding() {
        binding.bindToActivity(context)
    }

    fun setCardInfo(cardInfo: CardCogTier) {
        binding.setCogTier(cardInfo)
        // INVISIBLE keeps the subtitle's space so the card layout does not shift.
        binding.subtitleText.visibility =
            if (cardInfo.shouldShowMessage) View.VISIBLE else View.INVISIBLE
    }
}
