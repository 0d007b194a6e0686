/*
 * Declares a named suspending step that turns one Bitmap into another for a given coil Size.
 */
package transform

import android.graphics.Bitmap
import coil.size.Size

interface BitmapTransformer {

    val name: String

    suspend fun transform(input: Bitmap, options: Size): Bitmap
}
