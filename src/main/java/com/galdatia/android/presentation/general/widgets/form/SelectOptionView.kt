/*
 * A TextView used as one option of a selection control. Its background is
 * selector_selected_option_bg, which reacts to the view's selected state. updateSelectedState
 * keeps isSelected and the text appearance in step: selected_option_text when selected and
 * regular_text otherwise. Every instance starts unselected.
 */
package com.galdatia.android.presentation.general.widgets.form

import generated.R
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.core.widget.TextViewCompat
import com.galdatia.android.presentation.general.widgets.text.BaseTextView

/**
 * A text view used as an option of a input control.
 */
class SelectOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : BaseTextView(context, attrs) {

    fun updateSelectedState(selected: Boolean) {
        // isSelected drives the selector background, and the text style below is switched to
        // match.
        isSelected = selected
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(if (selected) R.style.selected_option_text else R.style.regular_text)
        } else {
            // Before API 23 there is no int-only setTextAppearance, so TextViewCompat applies the
            // style.
            TextViewCompat.setTextAppearance(
                    this,
                    if (selected) R.style.selected_option_text else R.style.regular_text
            )
        }
    }

    override fun applyStyledAttributes(attrs: AttributeSet) {
        // The background is set first so the selected state below is drawn with it. super runs
        // last.
        setBackgroundResource(R.drawable.selector_selected_option_bg)
        updateSelectedState(false) // default state for this widget is NOT selected
        super.applyStyledAttributes(attrs)
    }
}
