/*
 * Shows the default thank-you card: init inflates the layout into this draggable card and binds it
 * to the activity, and setCardInfo, required by CardInfoSetter, passes each CardThankYou to the
 * binding.
 */
package com.galdatia.android.presentation.features.giving.thankyou.view

import android.content.Context
import android.util.AttributeSet
import app.databinding.ThankYouBinding2
import app.thankyou.CardInfoSetter
import app.ui.bindToActivity
import app.ui.getLayoutInflater
import com.galdatia.android.domain.data.thankyou.CardThankYou

class ThankYouThankYouCardDefaultView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ThankYouDraggableCardView(context, attrs, defStyle), CardInfoSetter {

    var binding: ThankYouBinding2

    init {
        // Attached to this view, so the inflated root is the child the drag helper moves.
        binding = ThankYouBinding2.inflate(getLayoutInflater(), this, true)
        setupBinding()
    }

    private fun setupBinding() {
        binding.bindToActivity(context)
    }

    override fun setCardInfo(cardInfo: CardThankYou) {
        binding.setThankYou(cardInfo)
    }

}
