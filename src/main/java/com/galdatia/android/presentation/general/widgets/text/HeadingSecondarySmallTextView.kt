/*
 * Applies the headingSecondarySmall appearance with medium line spacing and the small heading
 * offset, matching the primary small heading except for the appearance.
 */
package com.galdatia.android.presentation.general.widgets.text

import designsystem.DimenIds
import designsystem.TextAppearanceRes
import android.content.Context
import android.os.Build
import android.util.AttributeSet

class HeadingSecondarySmallTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        // SDK_INT is checked at run time, and devices before API 23 fall back to the deprecated
        // overload that takes a Context.
        if (Build.VERSION.SDK_INT >= 23) {
            setTextAppearance(TextAppearanceRes.headingSecondarySmall)
        } else {
            @Suppress("DEPRECATION") setTextAppearance(
                context,
                TextAppearanceRes.headingSecondarySmall
            )
        }
        setLineSpacing(context.resources.getDimension(DimenIds.lineSpacingMedium), 1f)
        translationY = context.resources.getDimensionPixelSize(DimenIds.headingSmallOffsetY).toFloat()
        super.applyStyledAttributes(attrs)
    }
}
