/*
 * Gives a text view the bodySecondaryLarge appearance with small line spacing and the large body
 * vertical offset; unlike the smaller body sizes, it sets no letter spacing of its own.
 */
package com.galdatia.android.presentation.general.widgets.text

import designsystem.DimenIds
import designsystem.TextAppearanceRes
import android.content.Context
import android.os.Build
import android.util.AttributeSet

class BodySecondaryLargeTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= 23) {
            setTextAppearance(TextAppearanceRes.bodySecondaryLarge)
        } else {
            @Suppress("DEPRECATION") setTextAppearance(
                context,
                TextAppearanceRes.bodySecondaryLarge
            )
        }
        // A multiplier of 1 leaves the font's own line height unscaled, so the dimension is added
        // as extra pixels on each line.
        setLineSpacing(context.resources.getDimension(DimenIds.lineSpacingSmall), 1f)
        translationY = context.resources.getDimensionPixelSize(DimenIds.bodyLargeOffsetY).toFloat()
        super.applyStyledAttributes(attrs)
    }
}
