/*
 * Gives text the headingPrimaryMedium appearance, medium line spacing and the medium heading
 * offset, then lets the base class process the XML attributes.
 */
package com.galdatia.android.presentation.general.widgets.text

import designsystem.DimenIds
import designsystem.TextAppearanceRes
import android.content.Context
import android.os.Build
import android.util.AttributeSet

class HeadingPrimaryMediumTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        // Below API 23 only the deprecated setTextAppearance(Context, int) exists, so both
        // branches apply the same style resource.
        if (Build.VERSION.SDK_INT >= 23) {
            setTextAppearance(TextAppearanceRes.headingPrimaryMedium)
        } else {
            @Suppress("DEPRECATION") setTextAppearance(
                context,
                TextAppearanceRes.headingPrimaryMedium
            )
        }
        setLineSpacing(context.resources.getDimension(DimenIds.lineSpacingMedium), 1f)
        translationY = context.resources.getDimensionPixelSize(DimenIds.headingMediumOffsetY).toFloat()
        super.applyStyledAttributes(attrs)
    }
}
