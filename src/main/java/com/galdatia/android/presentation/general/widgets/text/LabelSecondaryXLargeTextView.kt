/*
 * Applies only the secondary extra-large label style and extra line spacing, with no vertical
 * offset or letter spacing, then delegates to the base class.
 */
package com.galdatia.android.presentation.general.widgets.text

import resources.R

import android.content.Context
import android.os.Build
import android.util.AttributeSet

class LabelSecondaryXLargeTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(R.style.labelSecondaryXLargeStyle)
        } else {
            setTextAppearance(context, R.style.labelSecondaryXLargeStyle)
        }
        setLineSpacing(context.resources.getDimension(R.dimen.space_3x), 1f)
        // Base handling runs last, after the fixed appearance and spacing are set.
        super.applyStyledAttributes(attrs)
    }
}
