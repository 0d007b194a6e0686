/*
 * Styles the text as the primary extra-small label, adding line spacing, a vertical offset and
 * letter spacing; the letter spacing comes from the same dimen the small labels read.
 */
package com.galdatia.android.presentation.general.widgets.text

import resources.R

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue

class LabelPrimaryXSmallTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(R.style.labelPrimaryXSmallStyle)
        } else {
            setTextAppearance(context, R.style.labelPrimaryXSmallStyle)
        }
        setLineSpacing(context.resources.getDimension(R.dimen.space_3x), 1f)
        translationY = context.resources.getDimensionPixelSize(R.dimen.translationYBelowBaseLineXSmall).toFloat()
        // A fresh TypedValue receives the raw resource, so it can be read as a float in ems rather
        // than as a pixel size.
        val typedValue = TypedValue()
        resources.getValue(R.dimen.small_normal_letter_spacing, typedValue, true)
        this.letterSpacing = typedValue.float
        super.applyStyledAttributes(attrs)
    }
}
