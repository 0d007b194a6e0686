/*
 * Styles text as labelPrimaryCapsXSmall with large line spacing, the medium heading offset, and a
 * separate caps letter spacing resource in place of the one the body views use.
 */
package com.galdatia.android.presentation.general.widgets.text

import designsystem.DimenIds
import designsystem.TextAppearanceRes
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue

class LabelPrimaryCapsXSmallTextView(context: Context, attrs: AttributeSet) :
    BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= 23) {
            setTextAppearance(TextAppearanceRes.labelPrimaryCapsXSmall)
        } else {
            @Suppress("DEPRECATION") setTextAppearance(
                context,
                TextAppearanceRes.labelPrimaryCapsXSmall
            )
        }
        setLineSpacing(context.resources.getDimension(DimenIds.lineSpacingLarge), 1f)
        translationY = context.resources.getDimensionPixelSize(DimenIds.headingMediumOffsetY).toFloat()
        val tv2 = TypedValue()
        // Resolving with true follows any resource reference, and the float read from tv2 becomes
        // letterSpacing in ems, overriding any spacing from the appearance.
        resources.getValue(DimenIds.letterSpacingCaps, tv2, true)
        letterSpacing = tv2.float
        super.applyStyledAttributes(attrs)
    }
}
