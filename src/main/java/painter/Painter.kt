package painter

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * This class provides a recipe to the system to draw into a given [DrawScope].
 *
 * In order to provide a custom painter implementation or user interface element, override the
 * [onDraw] method and describe the shapes or content that should be drawn in that callback.
 */
abstract class Painter {

    /**
     * Created only by obtainPaint, when a subclass declines alpha or a color filter.
     */
    private var paint: Paint? = null

    /**
     * When true, onDraw is wrapped in saveLayer using the shared paint, so that paint's alpha and
     * filter apply to the whole content.
     */
    private var usesLayer: Boolean = false

    /**
     * Size of the Painter, the intended size that it should be drawn with.
     */
    abstract val intrinsicSize: Size

    private var colorFilter: ColorFilter? = null
    private var alpha: Float = 1.0f
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    private val drawLambda: DrawScope.() -> Unit = { onDraw(this) }

    /**
     * Callback to draw the contents of the Painter. Subclasses should implement this method to
     * describe what should be drawn when the size of the Painter is the intended size.
     * The receiver [DrawScope] is scoped such that its size
     * is the intended size of the Painter. In order to render content with a different size,
     * it must be scaled appropriately.
     *
     * @see intrinsicSize to supplied the intended size of this Painter
     */
    protected abstract fun onDraw(drawScope: DrawScope)

    /**
     * Implementation that can be optionally provided to apply an alpha value to the content
     * of the Painter implementation.
     * Subclasses that do not support alpha can ignore this value.
     *
     * @param alpha Intended alpha value where 1.0 represents fully opaque and 0.0 represents the
     * content being fully transparent
     * @return true if the alpha has been applied and the implementation successfully reconfigured
     * to take it into account, false otherwise.
     */
    protected open fun setAlpha(alpha: Float): Boolean = false

    /**
     * Callback for implementations of [Painter] to apply a [ColorFilter]
     *
     * @param colorFilter [ColorFilter] to be applied by the [Painter].
     *
     * @return true if the color filter has been applied and the implementation successfully
     * reconfigured to take it into account, false otherwise.
     */
    protected open fun setColorFilter(colorFilter: ColorFilter?): Boolean = false

    /**
     * Callback for implementations of [Painter] to apply a different layout direction.
     *
     * @param layoutDirection new layout direction to adjust the content of the [Painter]
     *
     * @return true if the adjustments for layout direction have been applied, false otherwise.
     */
    protected open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection): Boolean = false

    /**
     * Draw the current painter into the provided DrawScope, optionally applying the
     * alpha, color filter, or layout direction.
     *
     * @param drawScope Scope to draw the painter
     * @param alpha Alpha value where `0.0f` represents fully transparent and `1.0f` represents
     * fully opaque
     * @param colorFilter Optional ColorFilter to be applied to the image before it is drawn.
     * Null represents no ColorFilter.
     */
    fun draw(
        drawScope: DrawScope,
        size: Size,
        alpha: Float,
        colorFilter: ColorFilter?
    ) {
        // These run before the size and alpha checks, so the recorded state updates even when
        // nothing ends up being drawn.
        applyAlpha(alpha)
        applyColorFilter(colorFilter)
        applyLayoutDirection(drawScope.layoutDirection)

        // Inset the drawing area by the difference between the scope's size and the
        // requested size, so the content is drawn within the requested size.
        val width = drawScope.size.width - size.width
        val height = drawScope.size.height - size.height

        // Only the right and bottom edges move, so the scope's size becomes the requested size.
        // For example, a 200 x 100 scope with size 150 x 80 is inset by 50 on the right and 20 on
        // the bottom.
        drawScope.drawContext.transform.inset(
            0f,
            0f,
            width,
            height
        )

        // Zero alpha or an empty size skips onDraw entirely. The inset below is still undone.
        if (alpha > 0.0f &&
            size.width > 0.0f && size.height > 0.0f
        ) {
            if (usesLayer) {
                val layerRect = Rect(
                    Offset.Zero,
                    Size(
                        size.width,
                        size.height
                    )
                )
                val canvas = drawScope.drawContext.canvas
                val layerPaint = obtainPaint()
                // The finally block keeps saveLayer and restore balanced even if onDraw throws.
                try {
                    canvas.saveLayer(layerRect, layerPaint)
                    onDraw(drawScope)
                } finally {
                    canvas.restore()
                }
            } else {
                onDraw(drawScope)
            }
        }
        // This mirrors the inset above, leaving the caller's transform as it was before draw.
        drawScope.drawContext.transform.inset(
            -0f,
            -0f,
            -width,
            -height
        )
    }

    /**
     * The method acts only when alpha changes. If the subclass rejects it, alpha moves onto the
     * layer paint. Returning to 1 drops the layer.
     */
    private fun applyAlpha(alpha: Float) {
        if (this.alpha != alpha) {
            if (!setAlpha(alpha)) {
                if (alpha == 1f) {
                    paint?.alpha = alpha
                    usesLayer = false
                } else {
                    obtainPaint().alpha = alpha
                    usesLayer = true
                }
            }
            this.alpha = alpha
        }
    }

    /**
     * This follows the same pattern as applyAlpha: null clears the filter from the paint and turns
     * the layer off.
     */
    private fun applyColorFilter(colorFilter: ColorFilter?) {
        if (this.colorFilter != colorFilter) {
            if (!setColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    paint?.colorFilter = null
                    usesLayer = false
                } else {
                    obtainPaint().colorFilter = colorFilter
                    usesLayer = true
                }
            }
            this.colorFilter = colorFilter
        }
    }

    /**
     * The result of onLayoutDirectionChanged is ignored. The stored direction updates either way.
     */
    private fun applyLayoutDirection(layoutDirection: LayoutDirection) {
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }
    }

    /**
     * The paint is created once and reused by later alpha and filter fallbacks.
     */
    private fun obtainPaint(): Paint {
        return paint ?: Paint().also { paint = it }
    }
}
