/*
 * Styles text as headingPrimaryMediumLight with medium line spacing and the medium heading offset;
 * apart from the appearance id, it matches the plain primary medium heading.
 */
package com.galdatia.android.presentation.general.widgets.text

import designsystem.DimenIds
import designsystem.TextAppearanceRes
import android.content.Context
import android.os.Build
import android.util.AttributeSet

class HeadingPrimaryMediumLightTextView(context: Context, attrs: AttributeSet) :
    BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= 23) {
            setTextAppearance(TextAppearanceRes.headingPrimaryMediumLight)
        } else {
            @Suppress("DEPRECATION") setTextAppearance(
                context,
                TextAppearanceRes.headingPrimaryMediumLight
            )
        }
        // getDimension keeps the fractional pixel value, while the offset below is rounded to
        // whole pixels by getDimensionPixelSize.
        setLineSpacing(context.resources.getDimension(DimenIds.lineSpacingMedium), 1f)
        translationY = context.resources.getDimensionPixelSize(DimenIds.headingMediumOffsetY).toFloat()
        super.applyStyledAttributes(attrs)
    }
}
