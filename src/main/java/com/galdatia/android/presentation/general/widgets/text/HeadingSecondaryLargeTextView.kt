/*
 * Applies the headingSecondaryLarge appearance with medium line spacing and the large heading
 * offset, the same offset as the primary large heading.
 */
package com.galdatia.android.presentation.general.widgets.text

import designsystem.DimenIds
import designsystem.TextAppearanceRes
import android.content.Context
import android.os.Build
import android.util.AttributeSet

class HeadingSecondaryLargeTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= 23) {
            setTextAppearance(TextAppearanceRes.headingSecondaryLarge)
        } else {
            @Suppress("DEPRECATION") setTextAppearance(
                context,
                TextAppearanceRes.headingSecondaryLarge
            )
        }
        setLineSpacing(context.resources.getDimension(DimenIds.lineSpacingMedium), 1f)
        // Because translationY does not affect measurement, this offset shifts the visible text
        // without moving sibling views.
        translationY = context.resources.getDimensionPixelSize(DimenIds.headingLargeOffsetY).toFloat()
        super.applyStyledAttributes(attrs)
    }
}
