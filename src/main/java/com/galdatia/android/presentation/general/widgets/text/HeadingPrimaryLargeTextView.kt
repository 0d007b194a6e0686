/*
 * Applies the headingPrimaryLarge appearance, then medium line spacing and the large heading
 * offset, which it shares with the secondary large heading.
 */
package com.galdatia.android.presentation.general.widgets.text

import designsystem.DimenIds
import designsystem.TextAppearanceRes
import android.content.Context
import android.os.Build
import android.util.AttributeSet

class HeadingPrimaryLargeTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= 23) {
            setTextAppearance(TextAppearanceRes.headingPrimaryLarge)
        } else {
            @Suppress("DEPRECATION") setTextAppearance(
                context,
                TextAppearanceRes.headingPrimaryLarge
            )
        }
        setLineSpacing(context.resources.getDimension(DimenIds.lineSpacingMedium), 1f)
        // Whether positive or negative, the offset only moves the drawn glyphs, and measured
        // height and the parent's layout ignore translationY.
        translationY = context.resources.getDimensionPixelSize(DimenIds.headingLargeOffsetY).toFloat()
        super.applyStyledAttributes(attrs)
    }
}
