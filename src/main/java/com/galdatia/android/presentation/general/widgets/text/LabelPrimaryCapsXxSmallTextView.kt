/*
 * Fixes the text to the primary caps extra-extra-small label style, then adds line spacing, a
 * vertical shift and a letter spacing read from resources, and only then hands the attributes to
 * the base class.
 */
package com.galdatia.android.presentation.general.widgets.text

import resources.R

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue

class LabelPrimaryCapsXxSmallTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        // The single-argument setTextAppearance exists only from API 23; older devices need the
        // overload that takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(R.style.labelPrimaryCapsXXSmallStyle)
        } else {
            setTextAppearance(context, R.style.labelPrimaryCapsXXSmallStyle)
        }
        setLineSpacing(context.resources.getDimension(R.dimen.space_4x), 1f)
        translationY = context.resources.getDimensionPixelSize(R.dimen.translationYBelowBaseLineCapsXXSmall).toFloat()
        val typedValue = TypedValue()
        // letterSpacing is a unitless multiple of the text size, so the dimen is read raw as a
        // float instead of being converted to pixels.
        resources.getValue(R.dimen.caps_normal_letter_spacing, typedValue, true)
        this.letterSpacing = typedValue.float
        super.applyStyledAttributes(attrs)
    }
}
