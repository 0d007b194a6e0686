/*
 * Sets the secondary small label appearance, then line spacing, the small vertical offset and a
 * float letter spacing from resources, and calls the base class with the attributes last.
 */
package com.galdatia.android.presentation.general.widgets.text

import resources.R

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue

class LabelSecondarySmallTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(R.style.labelSecondarySmallStyle)
        } else {
            setTextAppearance(context, R.style.labelSecondarySmallStyle)
        }
        setLineSpacing(context.resources.getDimension(R.dimen.space_3x), 1f)
        translationY = context.resources.getDimensionPixelSize(R.dimen.translationYBelowBaseLineSmall).toFloat()
        val typedValue = TypedValue()
        // letterSpacing is a multiple of the text size, so the dimen is read unconverted as a
        // float instead of as pixels.
        resources.getValue(R.dimen.small_normal_letter_spacing, typedValue, true)
        this.letterSpacing = typedValue.float
        super.applyStyledAttributes(attrs)
    }
}
