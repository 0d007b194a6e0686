/*
 * Sets the bodySecondaryMedium appearance, medium line spacing and the medium body offset, and
 * leaves letter spacing to whatever the appearance supplies.
 */
package com.galdatia.android.presentation.general.widgets.text

import designsystem.DimenIds
import designsystem.TextAppearanceRes
import android.content.Context
import android.os.Build
import android.util.AttributeSet

class BodySecondaryMediumTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    /**
     * The appearance comes first so that the spacing and offset set afterwards are not replaced by
     * it, and super runs last with the raw XML attributes.
     */
    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= 23) {
            setTextAppearance(TextAppearanceRes.bodySecondaryMedium)
        } else {
            @Suppress("DEPRECATION") setTextAppearance(
                context,
                TextAppearanceRes.bodySecondaryMedium
            )
        }
        setLineSpacing(context.resources.getDimension(DimenIds.lineSpacingMedium), 1f)
        translationY = context.resources.getDimensionPixelSize(DimenIds.bodyMediumOffsetY).toFloat()
        super.applyStyledAttributes(attrs)
    }
}
