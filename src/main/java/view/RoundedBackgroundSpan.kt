/*
 * Draws a rounded, colored box behind each line of spanned text, sized to the text, then restores
 * the paint's color.
 */
package view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.style.LineBackgroundSpan
import kotlin.math.roundToInt

class RoundedBackgroundSpan(
    private val color: Int,
    private val radius: Float,
    private val padding: Float
) : LineBackgroundSpan {

    private val rect = Rect()

    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lnum: Int
    ) {
        // The color is saved here and restored at the end, so text drawn later uses its own color.
        val c = paint.color
        paint.color = color
        val textWidth = paint.measureText(text, start, end).roundToInt()
        // Past 80% of the line's right edge the box widens to the full edge: left 0, right 100 and
        // width 85 give 100.
        val right = (if (textWidth + left > right * .8) right else textWidth + left)
        rect.set(left, top + padding.toInt(), right, bottom - padding.toInt())
        // Anti-aliasing is only turned on for rounded corners.
        paint.isAntiAlias = (radius > 0)
        val myRectF = RectF(rect)
        canvas.drawRoundRect(myRectF, radius, radius, paint)
        paint.color = c
    }
}
