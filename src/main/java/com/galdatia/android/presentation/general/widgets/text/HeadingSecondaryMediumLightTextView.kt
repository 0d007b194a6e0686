/*
 * Styles text as headingSecondaryMediumLight, then applies medium line spacing and the medium
 * heading offset that every medium heading and the giving header share.
 */
package com.galdatia.android.presentation.general.widgets.text

import designsystem.DimenIds
import designsystem.TextAppearanceRes
import android.content.Context
import android.os.Build
import android.util.AttributeSet

class HeadingSecondaryMediumLightTextView(context: Context, attrs: AttributeSet) : BaseTextView(
    context,
    attrs
) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= 23) {
            setTextAppearance(TextAppearanceRes.headingSecondaryMediumLight)
        } else {
            @Suppress("DEPRECATION") setTextAppearance(
                context,
                TextAppearanceRes.headingSecondaryMediumLight
            )
        }
        // Spacing and offset follow the appearance call so that it does not overwrite them, and
        // super comes last.
        setLineSpacing(context.resources.getDimension(DimenIds.lineSpacingMedium), 1f)
        translationY = context.resources.getDimensionPixelSize(DimenIds.headingMediumOffsetY).toFloat()
        super.applyStyledAttributes(attrs)
    }
}
