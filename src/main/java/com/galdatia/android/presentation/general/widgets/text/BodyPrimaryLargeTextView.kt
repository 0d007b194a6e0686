/*
 * A BaseTextView styled as BodyPrimaryLarge. It applies that text appearance, the body_primary
 * line spacing and a vertical offset, then the attributes BaseTextView reads.
 */
package com.galdatia.android.presentation.general.widgets.text

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import com.galdatia.android.R

class BodyPrimaryLargeTextView(context: Context, attributeSet: AttributeSet)
    : BaseTextView(context, attributeSet) {

    override fun applyStyledAttributes(attributeSet: AttributeSet) {
        // setTextAppearance(Int) exists from API 23. Older versions use the deprecated Context
        // overload.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(
                R.style.BodyPrimaryLarge
            )
        } else {
            @Suppress("DEPRECATION")
            setTextAppearance(
                context,
                R.style.BodyPrimaryLarge
            )
        }
        setLineSpacing(context.resources.getDimension(R.dimen.body_primary_line_spacing), 1.0f)
        translationY = context.resources.getDimensionPixelSize(R.dimen.body_primary_large_translation_y).toFloat()
        // Runs last, so textColor and textSize attributes override the appearance.
        super.applyStyledAttributes(attributeSet)
    }
}
