/*
 * Styles a text view as bodyPrimaryXSmall, then layers medium line spacing, a vertical pixel
 * offset and letter spacing from a dimension resource on top, before handing the XML attributes to
 * the base class.
 */
package com.galdatia.android.presentation.general.widgets.text

import designsystem.DimenIds
import designsystem.TextAppearanceRes
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue

class BodyPrimaryXSmallTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= 23) {
            setTextAppearance(TextAppearanceRes.bodyPrimaryXSmall)
        } else {
            @Suppress("DEPRECATION") setTextAppearance(
                context,
                TextAppearanceRes.bodyPrimaryXSmall
            )
        }
        setLineSpacing(context.resources.getDimension(DimenIds.lineSpacingMedium), 1f)
        translationY = context.resources.getDimensionPixelSize(DimenIds.bodyXSmallOffsetY).toFloat()
        val tv2 = TypedValue()
        // Passing true resolves resource references, so tv2 holds the final value, and its float
        // becomes letterSpacing, measured in ems.
        resources.getValue(DimenIds.letterSpacing, tv2, true)
        letterSpacing = tv2.float
        super.applyStyledAttributes(attrs)
    }
}
