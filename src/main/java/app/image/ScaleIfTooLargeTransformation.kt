/*
 * Picasso transformation that returns the result of limitMaxSize. It passes the original bitmap to
 * FS.bitmap_recycle only when a different bitmap came back.
 */
package app.image

import android.graphics.Bitmap
import app.extensions.limitMaxSize
import com.fullstory.FS
import com.squareup.picasso.Transformation

class ScaleIfTooLargeTransformation : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val scaled = source.limitMaxSize()
        if (scaled != source) {
            FS.bitmap_recycle(source)
        }
        return scaled
    }

    override fun key(): String {
        return "scale.if.too.large.transformation"
    }
}
