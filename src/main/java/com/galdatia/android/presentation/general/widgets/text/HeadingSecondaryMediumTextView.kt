/*
 * Gives text the headingSecondaryMedium appearance, medium line spacing and the medium heading
 * offset before the base class reads the XML attributes.
 */
package com.galdatia.android.presentation.general.widgets.text

import designsystem.DimenIds
import designsystem.TextAppearanceRes
import android.content.Context
import android.os.Build
import android.util.AttributeSet

class HeadingSecondaryMediumTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= 23) {
            setTextAppearance(TextAppearanceRes.headingSecondaryMedium)
        } else {
            @Suppress("DEPRECATION") setTextAppearance(
                context,
                TextAppearanceRes.headingSecondaryMedium
            )
        }
        setLineSpacing(context.resources.getDimension(DimenIds.lineSpacingMedium), 1f)
        // getDimensionPixelSize rounds the dimension to whole pixels, and the result is widened to
        // Float for translationY.
        translationY = context.resources.getDimensionPixelSize(DimenIds.headingMediumOffsetY).toFloat()
        super.applyStyledAttributes(attrs)
    }
}
