/*
 * Sets only the utility success medium label appearance, with no extra spacing or offset, then
 * passes the attributes to the base class.
 */
package com.galdatia.android.presentation.general.widgets.text

import resources.R

import android.content.Context
import android.os.Build
import android.util.AttributeSet

class LabelUtilitySuccessMediumTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(R.style.labelUtilitySuccessMediumStyle)
        } else {
            setTextAppearance(context, R.style.labelUtilitySuccessMediumStyle)
        }
        // Base handling runs after the appearance is set.
        super.applyStyledAttributes(attrs)
    }
}
