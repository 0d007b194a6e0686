/*
 * Applies the bodySecondaryXSmall appearance, then the medium line spacing, XSmall offset and
 * shared letter spacing, matching the primary XSmall view in everything but the appearance.
 */
package com.galdatia.android.presentation.general.widgets.text

import designsystem.DimenIds
import designsystem.TextAppearanceRes
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue

class BodySecondaryXSmallTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= 23) {
            setTextAppearance(TextAppearanceRes.bodySecondaryXSmall)
        } else {
            @Suppress("DEPRECATION") setTextAppearance(
                context,
                TextAppearanceRes.bodySecondaryXSmall
            )
        }
        setLineSpacing(context.resources.getDimension(DimenIds.lineSpacingMedium), 1f)
        translationY = context.resources.getDimensionPixelSize(DimenIds.bodyXSmallOffsetY).toFloat()
        // letterSpacing is set after the appearance, so this resource value wins over any letter
        // spacing the appearance itself carries.
        val tv2 = TypedValue()
        resources.getValue(DimenIds.letterSpacing, tv2, true)
        letterSpacing = tv2.float
        super.applyStyledAttributes(attrs)
    }
}
