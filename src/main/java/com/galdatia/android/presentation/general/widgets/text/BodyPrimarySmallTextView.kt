/*
 * A BaseTextView in the BodyPrimarySmall style. It shares the body_primary line spacing and adds
 * its own vertical offset and letter spacing before the base attributes.
 */
package com.galdatia.android.presentation.general.widgets.text

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import com.galdatia.android.R

class BodyPrimarySmallTextView(context: Context, attributeSet: AttributeSet)
    : BaseTextView(context, attributeSet) {

    /**
     * Applies this class's text appearance, line spacing, offset and letter spacing before the base attributes
     */
    override fun applyStyledAttributes(attributeSet: AttributeSet) {
        // Branches on API level because only API 23 and later have setTextAppearance(Int).
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(
                R.style.BodyPrimarySmall
            )
        } else {
            @Suppress("DEPRECATION")
            setTextAppearance(
                context,
                R.style.BodyPrimarySmall
            )
        }
        // Uses the same line spacing dimension as BodyPrimaryLargeTextView.
        setLineSpacing(context.resources.getDimension(R.dimen.body_primary_line_spacing), 1.0f)
        translationY = context.resources.getDimensionPixelSize(R.dimen.body_primary_small_translation_y).toFloat()
        TypedValue().apply {
            // getFloat reads the raw resource value as a float, so the resource must hold a plain
            // float rather than a dimension. letterSpacing takes it in ems.
            resources.getValue(R.dimen.body_primary_small_letter_spacing, this, true)
            letterSpacing = this.float
        }
        // Called last, so explicit textColor and textSize attributes override the appearance set
        // above.
        super.applyStyledAttributes(attributeSet)
    }
}
