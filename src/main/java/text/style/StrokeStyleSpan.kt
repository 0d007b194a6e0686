/*
 * Converts a Compose DrawStyle into Android Paint settings for a span of text. Fill switches the
 * paint to fill mode. Stroke sets stroke mode, width, miter, join, cap and path effect.
 */
package text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * A span that will apply a [DrawStyle] to a given string.
 */
class StrokeStyleSpan(
    private val style: DrawStyle,
) : CharacterStyle(), UpdateAppearance {

    /**
     * Any other cap value falls back to BUTT, the default cap of Paint.
     */
    private fun StrokeCap.toPaintCap() =
        when (this) {
            StrokeCap.Butt -> Paint.Cap.BUTT
            StrokeCap.Round -> Paint.Cap.ROUND
            StrokeCap.Square -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }

    /**
     * Any other join value falls back to MITER, the default join of Paint.
     */
    private fun StrokeJoin.toPaintJoin() =
        when (this) {
            StrokeJoin.Miter -> Paint.Join.MITER
            StrokeJoin.Round -> Paint.Join.ROUND
            StrokeJoin.Bevel -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
        }

    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is ignored.
        paint?.let {
            when (style) {
                // Fill only changes the style; stroke width and other stroke settings already on
                // the paint stay as they are.
                Fill -> {
                    paint.style = Paint.Style.FILL
                }
                is Stroke -> {
                    val strokeStyle = style as Stroke
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = strokeStyle.width
                    paint.strokeMiter = strokeStyle.miter
                    paint.strokeJoin = strokeStyle.join.toPaintJoin()
                    paint.strokeCap = strokeStyle.cap.toPaintCap()
                    // A null path effect clears any effect already on the paint.
                    paint.pathEffect = strokeStyle.pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }
}
