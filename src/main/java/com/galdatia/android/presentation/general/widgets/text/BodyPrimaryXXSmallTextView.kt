/*
 * Applies the bodyPrimaryXXSmall appearance, then the same line spacing, vertical offset and
 * letter spacing resources used by the XSmall body views, so only the appearance differs; the base
 * class sees the XML attributes last.
 */
package com.galdatia.android.presentation.general.widgets.text

import designsystem.DimenIds
import designsystem.TextAppearanceRes
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue

class BodyPrimaryXXSmallTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= 23) {
            setTextAppearance(TextAppearanceRes.bodyPrimaryXXSmall)
        } else {
            @Suppress("DEPRECATION") setTextAppearance(
                context,
                TextAppearanceRes.bodyPrimaryXXSmall
            )
        }
        setLineSpacing(context.resources.getDimension(DimenIds.lineSpacingMedium), 1f)
        // translationY shifts only the drawn text, not the measured size, so neighbouring views
        // are laid out as if no offset existed.
        translationY = context.resources.getDimensionPixelSize(DimenIds.bodyXSmallOffsetY).toFloat()
        val tv2 = TypedValue()
        resources.getValue(DimenIds.letterSpacing, tv2, true)
        letterSpacing = tv2.float
        super.applyStyledAttributes(attrs)
    }
}
