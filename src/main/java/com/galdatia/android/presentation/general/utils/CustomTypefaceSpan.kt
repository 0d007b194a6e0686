package com.galdatia.android.presentation.general.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * A [TypefaceSpan] that applies the given [Typeface] and fakes the bold and italic styles of the
 * current paint that the new typeface doesn't provide.
 */
class CustomTypefaceSpan(family: String?, private val newType: Typeface) : TypefaceSpan(family) {
    /**
     * Applied for drawing and measuring alike so measured widths match the rendered faked styles.
     */
    override fun updateDrawState(ds: TextPaint) {
        applyStyle(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyStyle(paint, newType)
    }

    companion object {
        private fun applyStyle(paint: Paint, typeface: Typeface) {
            val oldStyle = paint.typeface?.style ?: Typeface.NORMAL
            // Style bits the paint had that the new typeface lacks; e.g. old BOLD_ITALIC with a
            // BOLD typeface leaves only ITALIC to fake.
            val fakeStyle = oldStyle and typeface.style.inv()

            if (fakeStyle and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fakeStyle and Typeface.ITALIC != 0) {
                // A negative skew slants glyphs rightward to imitate italic.
                paint.textSkewX = -0.25f
            }

            paint.typeface = typeface
        }
    }
}
