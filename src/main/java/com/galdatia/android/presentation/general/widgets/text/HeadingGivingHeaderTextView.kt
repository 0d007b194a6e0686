/*
 * Styles a header with the headingGiving appearance, medium line spacing and the medium heading
 * offset, the same spacing and offset the medium headings use; no letter spacing is set.
 */
package com.galdatia.android.presentation.general.widgets.text

import designsystem.DimenIds
import designsystem.TextAppearanceRes
import android.content.Context
import android.os.Build
import android.util.AttributeSet

class HeadingGivingHeaderTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= 23) {
            setTextAppearance(TextAppearanceRes.headingGiving)
        } else {
            @Suppress("DEPRECATION") setTextAppearance(
                context,
                TextAppearanceRes.headingGiving
            )
        }
        setLineSpacing(context.resources.getDimension(DimenIds.lineSpacingMedium), 1f)
        translationY = context.resources.getDimensionPixelSize(DimenIds.headingMediumOffsetY).toFloat()
        // super runs after all local settings, so anything the base class applies from the XML
        // attributes lands on top of them.
        super.applyStyledAttributes(attrs)
    }
}
