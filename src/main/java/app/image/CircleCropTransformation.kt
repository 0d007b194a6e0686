/*
 * Picasso transformation that runs the bitmap through limitMaxSize, cuts out its centred square
 * and paints that square onto a new bitmap as an anti-aliased circle. Each bitmap it no longer
 * needs is passed to FS.bitmap_recycle, but only when it is a different object from the next one.
 */
package app.image

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import app.extensions.limitMaxSize
import com.fullstory.FS
import com.squareup.picasso.Transformation

// Crops the centre square of the image and draws it as a circle.
class CircleCropTransformation(private val resources: Resources) : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val scaled = source.limitMaxSize()
        if (scaled != source) {
            FS.bitmap_recycle(source)
        }

        // The shorter side sets the square's size. For a 300x200 image, size is 200, x is 50 and y
        // is 0, so the wider side is trimmed equally on both ends.
        val size = scaled.width.coerceAtMost(scaled.height)

        val x = (scaled.width - size) / 2
        val y = (scaled.height - size) / 2

        val squared = Bitmap.createBitmap(scaled, x, y, size, size)
        if (squared != scaled) {
            FS.bitmap_recycle(scaled)
        }

        val bitmap = Bitmap.createBitmap(size, size, squared.config!!)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        val shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader
        paint.isAntiAlias = true

        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, paint)

        FS.bitmap_recycle(squared)

        return bitmap
    }

    override fun key() = "galdatia()"
}
