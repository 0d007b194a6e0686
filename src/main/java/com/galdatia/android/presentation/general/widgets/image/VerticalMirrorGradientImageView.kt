/*
 * Fills itself with a vertical gradient whose ends are the chosen RGB at zero alpha and whose
 * middle adds the configured alpha. Each layout pass recreates the shader at the current height,
 * paints it into a new view-sized bitmap and sets that bitmap as the image. The color and alpha
 * setters update the shared fields and request a layout to repaint.
 */
package com.galdatia.android.presentation.general.widgets.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class VerticalMirrorGradientImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {
    var paint: Paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private var gradientRgb: Int = 0xffffff
    private var gradientColor: Int = 0x14000000
    /**
     * Holds the mid alpha pre-shifted into the top byte, so it can be OR-ed onto a 24-bit RGB.
     */
    private var midAlphaBits: Int = 0x14_00_00_00
    private fun updateGradient() {
        paint.shader = LinearGradient(
            0f,
            0f,
            0f,
            height.toFloat(),
            intArrayOf(gradientRgb, gradientColor, gradientRgb),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.MIRROR
        )
    }

    private fun rebuildMirrorBitmap() {
        // Skips sizes below 2 pixels, such as before the first layout, because then there is
        // nothing to paint.
        if (width > 1 && height > 1) {
            val mirrorBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(mirrorBitmap)
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            val mirroredDrawable = BitmapDrawable(resources, mirrorBitmap)
            setImageDrawable(mirroredDrawable)
        }

    }

    private fun setMidGradientAlpha(alpha: Int) {
        if (alpha !in 0..255) throw IllegalArgumentException("alpha is out of range [0..255]: $alpha")
        // Going through setGradientColor keeps the current RGB and applies the new alpha, e.g. 127
        // becomes 0x7F000000.
        midAlphaBits = alpha shl 24
        setGradientColor(gradientRgb)
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateGradient()
        rebuildMirrorBitmap()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGradient()
    }

    fun setGradientColor(color: Int) {
        // Drops any alpha the caller passed, so the ends stay fully transparent; e.g. 0xFF3366
        // with alpha bits 0x7F000000 gives a middle of 0x7FFF3366.
        gradientRgb = color and 0xffffff
        gradientColor = gradientRgb or midAlphaBits

        requestLayout()
    }

    fun setMidGradientAlpha(alpha: Float) {
        if (alpha < 0f || alpha > 1f) throw IllegalArgumentException("alpha out of range [0f..1f]: $alpha")
        // toInt truncates, so 0.5f maps to 127 and 1f maps to 255.
        setMidGradientAlpha((alpha * 255).toInt())
    }
}
