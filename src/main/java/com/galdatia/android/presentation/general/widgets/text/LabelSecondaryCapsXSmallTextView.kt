/*
 * Gives the text the secondary caps extra-small label look, with line spacing, the extra-small
 * vertical offset and the caps bold letter spacing, before the base class processes the
 * attributes.
 */
package com.galdatia.android.presentation.general.widgets.text

import resources.R

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue

class LabelSecondaryCapsXSmallTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(R.style.labelSecondaryCapsXSmallStyle)
        } else {
            setTextAppearance(context, R.style.labelSecondaryCapsXSmallStyle)
        }
        setLineSpacing(context.resources.getDimension(R.dimen.space_3x), 1f)
        translationY = context.resources.getDimensionPixelSize(R.dimen.translationYBelowBaseLineXSmall).toFloat()
        val typedValue = TypedValue()
        // Uses the caps bold spacing rather than the small normal spacing that the other
        // extra-small labels read; the value is taken as a raw float in ems.
        resources.getValue(R.dimen.caps_bold_letter_spacing, typedValue, true)
        this.letterSpacing = typedValue.float
        super.applyStyledAttributes(attrs)
    }
}
