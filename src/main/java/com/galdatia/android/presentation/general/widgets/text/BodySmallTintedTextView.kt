/*
 * Styles text with the bodySmallTinted appearance, large line spacing, its own tinted offset and
 * shared letter spacing; it is the only body view here that uses the large line spacing.
 */
package com.galdatia.android.presentation.general.widgets.text

import designsystem.DimenIds
import designsystem.TextAppearanceRes
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue

class BodySmallTintedTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        // The API 23 check picks setTextAppearance(int), because older platforms only offer the
        // deprecated overload that takes a Context, hence the suppression.
        if (Build.VERSION.SDK_INT >= 23) {
            setTextAppearance(TextAppearanceRes.bodySmallTinted)
        } else {
            @Suppress("DEPRECATION") setTextAppearance(
                context,
                TextAppearanceRes.bodySmallTinted
            )
        }
        setLineSpacing(context.resources.getDimension(DimenIds.lineSpacingLarge), 1f)
        translationY = context.resources.getDimensionPixelSize(DimenIds.bodyTintedOffsetY).toFloat()
        val tv2 = TypedValue()
        resources.getValue(DimenIds.letterSpacing, tv2, true)
        letterSpacing = tv2.float
        super.applyStyledAttributes(attrs)
    }
}
