/*
 * A configurable image button: init inflates its layout, and the setters then restyle the inner
 * views found by ID. They set the background of the inner constraint layout, the text and its
 * appearance, and either a left icon or a centered icon. adjustTextConstraints rewrites the
 * constraints at runtime so that the left icon sits beside the text.
 */
package com.galdatia.android.presentation.general.widgets

import GeneratedResources.DimenIds
import GeneratedResources.LayoutIds
import GeneratedResources.ViewIds
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.galdatia.android.presentation.general.view.ImageView
import app.extensions.inflate2 as inflate
import app.ui.findViewLazily as viewLazily

class BaseNeuronImageButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val buttonText: TextView by viewLazily(ViewIds.buttonText)
    private val centerIcon: ImageView by viewLazily(ViewIds.centerIcon)
    private val button: ConstraintLayout by viewLazily(ViewIds.button)
    private val leftIcon: ImageView by viewLazily(ViewIds.leftIcon)

    init {
        inflate(layoutId = LayoutIds.baseNeuronImageButton)
    }

    /**
     * Applies to the inner button layout, not to this frame; this Int overload is separate from
     * View.setBackground(Drawable).
     */
    fun setBackground(resId: Int) {
        button.setBackgroundResource(resId)
    }

    fun setTextStyle(resId: Int) {
        // The single-argument setTextAppearance exists only from API 23 (M), so older devices use
        // the Context overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            buttonText.setTextAppearance(resId)
        } else {
            buttonText.setTextAppearance(context, resId)
        }
    }

    /**
     * Hides the center icon but leaves the left icon's visibility as the layout defines it.
     */
    fun setLeftIcon(resId: Int) {
        leftIcon.setImageResource(resId)
        centerIcon.visibility = View.GONE
    }

    /**
     * Leaves the left icon untouched, so a left icon set earlier stays visible next to the center
     * one.
     */
    fun setCenterIcon(resId: Int) {
        centerIcon.visibility = View.VISIBLE
        centerIcon.setImageResource(resId)
    }

    fun setText(resId: Int) {
        buttonText.setText(resId)
    }

    // Places the left icon directly before the text and narrows the text's layout.
    fun adjustTextConstraints() {
        ConstraintSet().apply {
            // Cloning first keeps every other constraint in the button, and clearing START
            // detaches the icon from its old anchor before END is tied to the text.
            clone(button)
            clear(ViewIds.leftIcon, ConstraintSet.START)
            connect(
                ViewIds.leftIcon,
                ConstraintSet.END,
                ViewIds.buttonText,
                ConstraintSet.START,
                resources.getDimensionPixelSize(DimenIds.buttonIconMargin)
            )
            applyTo(button)
        }
        (buttonText.layoutParams as ConstraintLayout.LayoutParams).apply {
            matchConstraintPercentWidth = 0.6f
            // Reassigning layoutParams requests a new layout, so the 0.6 width fraction takes
            // effect.
            buttonText.layoutParams = this
        }
    }
}
