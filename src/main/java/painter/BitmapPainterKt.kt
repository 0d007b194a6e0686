package painter

import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Creates a painter for subsets of an [ImageBitmap] to be drawn into the provided
 * [DrawScope][androidx.compose.ui.graphics.drawscope.DrawScope] based on the inputs provided
 *
 * @param image [ImageBitmap] to paint.
 * @param srcOffset Optional position within the source image to start drawing from.
 * @param srcSize Optional size of the source image that will be drawn.  If the size of the
 * source [image] differs from the total size of the [image], then drawing may sample from a
 * subset of the source image.
 * @param filterQuality The desired quality of the image filtering when the source
 * image is transformed during scaling.
 */
fun createBitmapPainter(
    image: ImageBitmap,
    srcOffset: IntOffset = IntOffset.Zero,
    srcSize: IntSize = IntSize(image.width, image.height),
    filterQuality: FilterQuality = FilterQuality.Low
): BitmapPainter =
    BitmapPainter(image, srcOffset, srcSize).apply { setFilterQuality(filterQuality) }
