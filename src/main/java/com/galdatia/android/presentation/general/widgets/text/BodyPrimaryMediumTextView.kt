/*
 * A BaseTextView in the BodyPrimaryMedium style. It sets the medium line spacing and vertical
 * offset, then lets the base attributes apply on top.
 */
package com.galdatia.android.presentation.general.widgets.text

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import com.galdatia.android.R

class BodyPrimaryMediumTextView(context: Context, attributeSet: AttributeSet)
    : BaseTextView(context, attributeSet) {

    /**
     * Applies this class's text appearance, line spacing and offset before the base attributes
     */
    override fun applyStyledAttributes(attributeSet: AttributeSet) {
        // Branches on API level because only API 23 and later have setTextAppearance(Int).
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(
                R.style.BodyPrimaryMedium
            )
        } else {
            @Suppress("DEPRECATION")
            setTextAppearance(
                context,
                R.style.BodyPrimaryMedium
            )
        }
        // Adds the dimension as extra spacing and keeps the multiplier at 1.0, so only the fixed
        // extra changes line height.
        setLineSpacing(context.resources.getDimension(R.dimen.body_primary_medium_line_spacing), 1.0f)
        translationY = context.resources.getDimensionPixelSize(R.dimen.body_primary_medium_translation_y).toFloat()
        // The base call comes last, so explicit textColor and textSize attributes win over the
        // style.
        super.applyStyledAttributes(attributeSet)
    }
}
