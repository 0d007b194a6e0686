/*
 * Builds an alpha-only mask of a view hierarchy once, in the constructor, and later paints it as a
 * shadow-colored placeholder. The walk turns text views into rounded bars, one per text line, and
 * other leaf views into rounded rectangles of their bounds, all in the root's coordinates. draw
 * then copies the mask through a paint of shadowColor, so the mask's alpha decides where that
 * color shows.
 */
package ui.blur

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import kotlin.math.abs
import view.buildSpannable
import view.createRoundedText
import app.extensions.children
import view.isZero

internal class ViewBlurRenderer(
    view: View,
    private val shadowColor: Int,
    private val cornerRadius: Float,
    sourceOffset: Float
) {
    private val view: View = view

    /**
     * Sized from the root's current width and height, so the view must already be laid out before
     * construction; ALPHA_8 stores only coverage.
     */
    private val bitmap: Bitmap by lazy {
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ALPHA_8)
    }

    private val canvas: Canvas by lazy {
        Canvas(bitmap)
    }

    private val paint: Paint by lazy {
        Paint().apply { color = shadowColor }
    }

    /**
     * Half of sourceOffset is inset from each text bar's top and bottom; for example, 8 gives 4.
     */
    private val offset: Float by lazy { sourceOffset / 2 }

    init {
        // SRC mode writes the paint's alpha directly over whatever is underneath, and
        // anti-aliasing is on only when corners are rounded.
        val paint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
            isAntiAlias = cornerRadius > 0f
        }
        // The cast requires the root to be a ViewGroup, otherwise construction throws
        // ClassCastException.
        drawViewTree(view, view as ViewGroup, paint)
    }

    val viewInstance: View
        get() = view

    /**
     * Groups are recursed into but not drawn; ancestor stays the root, so every rect maps into the
     * bitmap's coordinates.
     */
    private fun drawViewTree(view: View, ancestor: ViewGroup, paint: Paint) {
        when {
            view is ViewGroup -> view.children.forEach { drawViewTree(it, ancestor, paint) }
            view is TextView -> drawTextView(view, ancestor)
            else -> drawViewBackground(view, ancestor, paint)
        }
    }

    private fun drawTextLines(view: TextView, rect: Rect, paint: TextPaint) {
        // Returning here also avoids dividing by lineCount below.
        if (view.lineCount.isZero) {
            return
        }
        var start = 0
        var line = 0
        val measure = FloatArray(1)
        // breakText returns how many characters fit in the view's width, so each pass draws one
        // bar and moves start past that line.
        while (start < view.text.length) {
            val lines =
                paint.breakText(
                    view.text,
                    start,
                    view.text.length,
                    true,
                    view.width.toFloat(),
                    measure
                )
            val topOffset = (view.height * line / view.lineCount) + offset
            val bottomOffset = ((view.height * abs(line - (view.lineCount - 1))) / view.lineCount) + offset
            val topY = rect.top + topOffset
            val bottomY = rect.bottom - bottomOffset
            val measuredRight = rect.left + measure[0]
            // A line wider than 80% of the rect's width is stretched to the full right edge.
            val rightBound = if (measure[0] > rect.width() * .8) {
                rect.right.toFloat()
            } else {
                measuredRight
            }

            val rightX = rightBound
            val rect = RectF(rect.left.toFloat(), topY, rightX, bottomY)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
            start += lines
            line++
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun drawTextWithLayout(textView: TextView, rect: Rect, paint: TextPaint) {
        val spannable = buildSpannable {
            createRoundedText(shadowColor, cornerRadius, offset, textView.text)
        }
        val textLength = spannable.length
        // A transparent color keeps the glyphs themselves from marking the mask.
        paint.color = Color.TRANSPARENT
        val layout = StaticLayout.Builder
            .obtain(spannable, 0, textLength, paint, textView.width)
            .setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE)
            .setIncludePad(textView.includeFontPadding)
            .setMaxLines(textView.lineCount)
            .build()

        // The translation puts the layout at the text view's place in root coordinates, and
        // restore undoes it for later draws.
        canvas.save()
        canvas.translate(rect.left.toFloat(), rect.top.toFloat())
        layout.draw(canvas)
        canvas.restore()
    }

    private fun drawTextView(view: TextView, ancestor: ViewGroup) {
        val rect = Rect()
        view.getDrawingRect(rect)
        ancestor.offsetDescendantRectToMyCoords(view, rect)
        val paint = view.paint.apply { isAntiAlias = cornerRadius > 0f }
        // API 23 and newer use StaticLayout.Builder; older versions measure and draw line by line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawTextWithLayout(view, rect, paint)
        } else {
            drawTextLines(view, rect, paint)
        }
    }

    private fun drawViewBackground(view: View, ancestor: ViewGroup, paint: Paint) {
        val rect = Rect()
        view.getDrawingRect(rect)
        ancestor.offsetDescendantRectToMyCoords(view, rect)
        val bounds = RectF(rect)
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
    }

    fun draw(canvas: Canvas) {
        // Drawn at 0,0, so the target canvas should share the root view's coordinates.
        canvas.drawBitmap(bitmap, 0f, 0f, this.paint)
    }
}
