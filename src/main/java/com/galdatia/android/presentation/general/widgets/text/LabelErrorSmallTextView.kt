/*
 * Styles text with the labelErrorSmall appearance alone, setting no extra line spacing, vertical
 * offset or letter spacing, then hands the XML attributes to the base class for its own handling.
 */
package com.galdatia.android.presentation.general.widgets.text

import designsystem.TextAppearanceRes
import android.content.Context
import android.os.Build
import android.util.AttributeSet

class LabelErrorSmallTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= 23) {
            setTextAppearance(TextAppearanceRes.labelErrorSmall)
        } else {
            @Suppress("DEPRECATION") setTextAppearance(
                context,
                TextAppearanceRes.labelErrorSmall
            )
        }
        super.applyStyledAttributes(attrs)
    }
}
