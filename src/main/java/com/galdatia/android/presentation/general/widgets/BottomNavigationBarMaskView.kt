/*
 * Fills its whole area with maskColor except for a circular cutout that rises from the bottom
 * edge. The path is rebuilt in onMeasure and again on every onDraw from the current width, height
 * and maskCenterPercentX. Setting maskCenterPercentX or maskColor invalidates the view, so the
 * next draw uses the new value.
 */
package com.galdatia.android.presentation.general.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.sqrt

class BottomNavigationBarMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val maskPaint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
    private var maskPath = Path()
    var maskCenterPercentX: Float = 0.15F
        set(value) {
            field = value
            invalidate()
        }
    var maskColor: Int = 0x14000000
        set(value) {
            field = value
            invalidate()
        }

    // Covers the whole view except for a round notch centered on maskCenterPercentX.
    private fun updateMaskPath() {
        // For height 90: arcRadius is 60, and the oval spans y 0–120, so the arc touches the top
        // edge. The 150° start and 30° end points fall on y 90 at centerX ± 52, and the bottom
        // edge runs to centerX − 78 before the arc.
        val triangleWidth = height.toFloat()
        val arcRadius = triangleWidth * 2f / 3f
        val centerX = maskCenterPercentX * this.width.toFloat()
        val triangleBottomX = centerX - (triangleWidth * sqrt(3f) / 2f)

        maskPath = Path()
        maskPath.moveTo(0f, 0f)
        maskPath.lineTo(0f, height.toFloat())
        maskPath.lineTo(triangleBottomX, height.toFloat())
        // With forceMoveTo false, the arc is joined to the current point by a straight segment,
        // keeping the outline one closed shape.
        maskPath.arcTo(
            /*left=*/centerX - arcRadius,
            /*top=*/0f,
            /*right=*/centerX + arcRadius,
            /*bottom*/2f * arcRadius,
            /*startAngle=*/150f,
            /*sweepAngle=*/240f,
            false
        )
        maskPath.lineTo(width.toFloat(), height.toFloat())
        maskPath.lineTo(width.toFloat(), 0f)
        maskPath.lineTo(0f, 0f)
        maskPath.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        maskPaint.color = this.maskColor
        updateMaskPath()
        canvas.drawPath(maskPath, maskPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateMaskPath()
    }
}
