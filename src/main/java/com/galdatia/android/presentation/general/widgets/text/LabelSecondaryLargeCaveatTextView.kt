/*
 * Sets the secondary large caveat bold appearance once, at construction, instead of overriding
 * applyStyledAttributes.
 */
package com.galdatia.android.presentation.general.widgets.text

import resources.R

import android.content.Context
import android.os.Build
import android.util.AttributeSet

class LabelSecondaryLargeCaveatTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    /**
     * This runs after the BaseTextView constructor finishes, so the appearance is set after
     * anything that constructor applies.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(R.style.labelSecondaryLargeCaveatBold)
        } else {
            setTextAppearance(this.context, R.style.labelSecondaryLargeCaveatBold)
        }
    }
}
