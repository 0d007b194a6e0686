/*
 * Applies the secondary medium light label style with the medium labels' line spacing and vertical
 * offset, then calls the base method.
 */
package com.galdatia.android.presentation.general.widgets.text

import resources.R

import android.content.Context
import android.os.Build
import android.util.AttributeSet

class LabelSecondaryMediumLightTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(R.style.labelSecondaryMediumLightStyle)
        } else {
            setTextAppearance(context, R.style.labelSecondaryMediumLightStyle)
        }
        setLineSpacing(context.resources.getDimension(R.dimen.space_3x_5x), 1f)
        // Takes the integer pixel size of the dimen and converts it to float, because translationY
        // takes a float.
        translationY = context.resources.getDimensionPixelSize(R.dimen.translationYBelowBaseLineMedium).toFloat()
        super.applyStyledAttributes(attrs)
    }
}
