/*
 * Draws a rectangular region of an ImageBitmap, scaled to whatever size the DrawScope has, through
 * the base Painter's draw path. The region's offset and size are checked once, at construction,
 * and that size becomes the intrinsic size. Alpha and color filter are stored here and passed
 * straight into drawImage, so the base class never needs a layer for them. Filter quality can be
 * changed after construction through setFilterQuality, as createBitmapPainter does.
 */
package painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.math.roundToInt

/**
 * Paints an [ImageBitmap]
 *
 * @param image [ImageBitmap] to paint.
 * @param srcOffset Optional position within the source image to start drawing from.
 * @property srcSize Optional size of the source image that will be drawn.  If the size of the
 * source [image] differs from the total size of the [image], then drawing may sample from a
 * subset of the source image.
 */
class BitmapPainter(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset.Zero,
    private val srcSize: IntSize = IntSize(image.width, image.height)
) : Painter() {

    /**
     * Starts at Low and changes only through setFilterQuality, which is why it is a var and is
     * part of equality.
     */
    private var filterQuality: FilterQuality = FilterQuality.Low

    /**
     * Runs during construction, after image, srcOffset and srcSize are set. A negative offset, a
     * negative size, or a size wider or taller than the image makes require throw
     * IllegalArgumentException.
     */
    private val validatedSize: IntSize = validateSize(srcOffset, srcSize)

    private var alpha: Float = 1.0f

    private var colorFilter: ColorFilter? = null

    override val intrinsicSize: Size
        get() = validatedSize.toSize()

    private fun validateSize(offset: IntOffset, size: IntSize): IntSize {
        require(offset.x >= 0 && offset.y >= 0 &&
                size.width >= 0 && size.height >= 0 &&
                size.width <= image.width &&
                size.height <= image.height
        )
        return size
    }

    /**
     * Returning true tells the base Painter that alpha is applied in onDraw, so the base skips its
     * own Paint and layer.
     */
    override fun setAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    /**
     * Returning true likewise keeps the base Painter from drawing through a saveLayer for the
     * filter.
     */
    override fun setColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * Equality covers the image, the source rectangle and the filter quality; alpha and
     * colorFilter are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false
        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false
        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    /**
     * The destination size is the scope size rounded to whole pixels, e.g. 100.6 x 50.4 becomes
     * 101 x 50, so the source region is stretched to fill the scope.
     */
    override fun onDraw(drawScope: DrawScope) {
        drawScope.drawImage(
            image,
            srcOffset,
            srcSize,
            dstSize = IntSize(
                drawScope.size.width.roundToInt(),
                drawScope.size.height.roundToInt()
            ),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    fun setFilterQuality(filterQuality: FilterQuality) {
        this.filterQuality = filterQuality
    }

    override fun toString(): String {
        return "BitmapPainter(" +
                "image=$image, " +
                "srcOffset=$srcOffset, " +
                "srcSize=$srcSize, " +
                "filterQuality=$filterQuality" +
                ")"
    }
}
