/*
 * Applies the headingPrimarySmall appearance plus medium line spacing and the small heading
 * offset, the same offset the secondary small heading uses.
 */
package com.galdatia.android.presentation.general.widgets.text

import designsystem.DimenIds
import designsystem.TextAppearanceRes
import android.content.Context
import android.os.Build
import android.util.AttributeSet

class HeadingPrimarySmallTextView(context: Context, attrs: AttributeSet): BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= 23) {
            setTextAppearance(TextAppearanceRes.headingPrimarySmall)
        } else {
            @Suppress("DEPRECATION") setTextAppearance(
                context,
                TextAppearanceRes.headingPrimarySmall
            )
        }
        // The line spacing dimension is added to each line as extra pixels, and the multiplier 1f
        // keeps the base line height unscaled.
        setLineSpacing(context.resources.getDimension(DimenIds.lineSpacingMedium), 1f)
        translationY = context.resources.getDimensionPixelSize(DimenIds.headingSmallOffsetY).toFloat()
        super.applyStyledAttributes(attrs)
    }
}
