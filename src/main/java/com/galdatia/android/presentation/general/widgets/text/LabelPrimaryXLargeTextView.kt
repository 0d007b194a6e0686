/*
 * Sets the primary extra-large label style and extra line spacing, then hands the attributes to
 * the base class; unlike most sizes here, it applies no vertical shift.
 */
package com.galdatia.android.presentation.general.widgets.text

import resources.R

import android.content.Context
import android.os.Build
import android.util.AttributeSet

class LabelPrimaryXLargeTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(R.style.labelPrimaryXLargeStyle)
        } else {
            setTextAppearance(context, R.style.labelPrimaryXLargeStyle)
        }
        // Adds the space_3x dimension in pixels between lines, with no scaling.
        setLineSpacing(context.resources.getDimension(R.dimen.space_3x), 1f)
        super.applyStyledAttributes(attrs)
    }
}
