/*
 * Sets the regular primary medium label style, line spacing and vertical offset, and calls the
 * base implementation last.
 */
package com.galdatia.android.presentation.general.widgets.text

import resources.R

import android.content.Context
import android.os.Build
import android.util.AttributeSet

class LabelPrimaryMediumTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(R.style.labelPrimaryMediumStyle)
        } else {
            setTextAppearance(context, R.style.labelPrimaryMediumStyle)
        }
        setLineSpacing(context.resources.getDimension(R.dimen.space_3x_5x), 1f)
        translationY = context.resources.getDimensionPixelSize(R.dimen.translationYBelowBaseLineMedium).toFloat()
        // This runs after the fixed styling, so anything the base method sets from the XML
        // attributes takes effect over it.
        super.applyStyledAttributes(attrs)
    }
}
