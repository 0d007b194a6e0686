/*
 * Shows one payment card in an inflated ActionButtonsBinding layout and switches it between states
 * by toggling which buttons, progress bars and labels are visible. Each state method sets a fixed
 * visibility pattern, so the last one called wins; showExpiredState touches only three of the four
 * views, leaving the success label as the previous state set it. Click setters wire the
 * make-preferred, delete and update-expired actions to callbacks, and the delete handler also
 * disables its button and shows a progress bar until setDeleteButtonEnabled resets them.
 */
package com.galdatia.android.presentation.features.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.fullstory.FS
import app.databinding.ActionButtonsBinding
import app.ui.bindToActivity
import app.ui.getLayoutInflater

class PaymentInstrumentView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, set, defStyleAttr) {

    /**
     * Assigned once in init with attachToRoot true, so the binding's views are children of this
     * FrameLayout.
     */
    var binding: ActionButtonsBinding

    init {
        binding = ActionButtonsBinding.inflate(getLayoutInflater(), this, true)
        binding.bindToActivity(context)
    }

    fun setDeleteButtonEnabled(enabled: Boolean) {
        binding.progressBar1.visibility = View.GONE
        binding.secondaryButton.isEnabled = enabled
    }

    fun setCardState(loading: Boolean) {
        binding.setShowLoading(loading)
        binding.tintedButton.visibility = View.GONE
        binding.progressBar2.visibility = View.GONE
        binding.primaryButton.visibility = View.GONE
        binding.successLabel.visibility = View.GONE
    }

    fun showInactiveState() {
        binding.tintedButton.visibility = View.GONE
        binding.progressBar2.visibility = View.GONE
        binding.primaryButton.visibility = View.GONE
        binding.successLabel.visibility = View.VISIBLE
    }

    fun showPreferredState() {
        binding.primaryButton.visibility = View.VISIBLE
        binding.successLabel.visibility = View.GONE
        binding.tintedButton.visibility = View.GONE
        binding.progressBar2.visibility = View.GONE
    }

    fun showExpiredState() {
        binding.primaryButton.visibility = View.GONE
        binding.tintedButton.visibility = View.VISIBLE
        binding.progressBar2.visibility = View.VISIBLE
    }

    fun setBackgroundImageContentDescription(contentDescriptionId: Int) {
        binding.heroImage.contentDescription = context.getString(contentDescriptionId)
    }

    fun setCardNumber(cardNumber: String) {
        binding.primaryLabel.text = cardNumber
    }

    fun setMakePreferredListener(listener: () -> Unit) {
        binding.primaryButton.setOnClickListener { listener.invoke() }
    }

    fun setOnDeleteListener(listener: () -> Unit) {
        // Disabling the button before calling out stops a second tap from firing the delete again
        // while the first is in progress; setDeleteButtonEnabled later hides the bar and restores
        // the button.
        binding.secondaryButton.setOnClickListener {
            binding.progressBar1.visibility = View.VISIBLE
            binding.secondaryButton.isEnabled = false
            listener.invoke()
        }
    }

    fun setOnUpdateExpiredCardListener(listener: () -> Unit) {
        binding.contentLayout.setOnClickListener { listener.invoke() }
    }

    fun setLogo(logo: Int?) {
        // A null logo leaves whatever image the end icon already shows.
        logo?.let { setImageResourceOrFallback(binding.endIcon, it) }
    }

    companion object {
        @JvmStatic
        fun setImageResourceOrFallback(imageView: AppCompatImageView, drawableResId: Int) {
            if (imageView is ImageView) {
                FS.Resources_setImageResource(imageView as ImageView, drawableResId)
            } else {
                imageView.setImageResource(drawableResId)
            }
        }

    }
}
