/*
 * Applies the primary large label style, extra line spacing and a vertical pixel offset, then
 * defers to the base class with the same attributes.
 */
package com.galdatia.android.presentation.general.widgets.text

import resources.R

import android.content.Context
import android.os.Build
import android.util.AttributeSet

class LabelPrimaryLargeTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        // Picks the API 23 setTextAppearance overload when it is available and falls back to the
        // Context form on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(R.style.labelPrimaryLargeStyle)
        } else {
            setTextAppearance(context, R.style.labelPrimaryLargeStyle)
        }
        setLineSpacing(context.resources.getDimension(R.dimen.space_3x), 1f)
        translationY = context.resources.getDimensionPixelSize(R.dimen.translationYBelowBaseLineLarge).toFloat()
        super.applyStyledAttributes(attrs)
    }
}
