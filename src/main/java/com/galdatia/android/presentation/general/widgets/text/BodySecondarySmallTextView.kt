/*
 * Styles text as bodySecondarySmall with small line spacing, the small body offset and letter
 * spacing read from a dimension resource, then finishes with the base class's attribute handling.
 */
package com.galdatia.android.presentation.general.widgets.text

import designsystem.DimenIds
import designsystem.TextAppearanceRes
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue

class BodySecondarySmallTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= 23) {
            setTextAppearance(TextAppearanceRes.bodySecondarySmall)
        } else {
            @Suppress("DEPRECATION") setTextAppearance(
                context,
                TextAppearanceRes.bodySecondarySmall
            )
        }
        setLineSpacing(context.resources.getDimension(DimenIds.lineSpacingSmall), 1f)
        // getDimensionPixelSize rounds the dimension to whole pixels, so the offset lands on a
        // pixel boundary, and the Int is widened because translationY takes a Float.
        translationY = context.resources.getDimensionPixelSize(DimenIds.bodySmallOffsetY).toFloat()
        val tv2 = TypedValue()
        resources.getValue(DimenIds.letterSpacing, tv2, true)
        letterSpacing = tv2.float
        super.applyStyledAttributes(attrs)
    }
}
