/*
 * Styles text as headingPrimaryXLarge with large line spacing and its own XLarge offset; it is the
 * only heading here that uses the large spacing value.
 */
package com.galdatia.android.presentation.general.widgets.text

import designsystem.DimenIds
import designsystem.TextAppearanceRes
import android.content.Context
import android.os.Build
import android.util.AttributeSet

class HeadingPrimaryXLargeTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= 23) {
            setTextAppearance(TextAppearanceRes.headingPrimaryXLarge)
        } else {
            @Suppress("DEPRECATION") setTextAppearance(
                context,
                TextAppearanceRes.headingPrimaryXLarge
            )
        }
        setLineSpacing(context.resources.getDimension(DimenIds.lineSpacingLarge), 1f)
        // The offset is read in whole pixels and moves only the drawing, leaving the measured
        // bounds unchanged.
        translationY = context.resources.getDimensionPixelSize(DimenIds.headingXLargeOffsetY).toFloat()
        super.applyStyledAttributes(attrs)
    }
}
