/*
 * Applies only the labelErrorXSmall appearance, with no spacing or offset adjustments, before the
 * base class processes the XML attributes; it differs from the small error label only in that
 * appearance id.
 */
package com.galdatia.android.presentation.general.widgets.text

import designsystem.TextAppearanceRes
import android.content.Context
import android.os.Build
import android.util.AttributeSet

class LabelErrorXSmallTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= 23) {
            setTextAppearance(TextAppearanceRes.labelErrorXSmall)
        } else {
            @Suppress("DEPRECATION") setTextAppearance(
                context,
                TextAppearanceRes.labelErrorXSmall
            )
        }
        super.applyStyledAttributes(attrs)
    }
}
