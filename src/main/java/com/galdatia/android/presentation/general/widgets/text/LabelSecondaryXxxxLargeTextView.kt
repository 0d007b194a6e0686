/*
 * Gives the text the labelSecondaryXXXXLargeStyle look, with extra line spacing and the large
 * labels' vertical pixel offset, then lets the base class apply the attributes.
 */
package com.galdatia.android.presentation.general.widgets.text

import resources.R

import android.content.Context
import android.os.Build
import android.util.AttributeSet

class LabelSecondaryXxxxLargeTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(R.style.labelSecondaryXXXXLargeStyle)
        } else {
            setTextAppearance(context, R.style.labelSecondaryXXXXLargeStyle)
        }
        setLineSpacing(context.resources.getDimension(R.dimen.space_3x), 1f)
        // Reuses translationYBelowBaseLineLarge, the same offset LabelPrimaryLargeTextView
        // applies.
        translationY = context.resources.getDimensionPixelSize(R.dimen.translationYBelowBaseLineLarge).toFloat()
        super.applyStyledAttributes(attrs)
    }
}
