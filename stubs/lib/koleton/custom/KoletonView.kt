// Stand-in for Koleton's skeleton views (koleton.custom.KoletonView and its subclasses), from the
// skeleton-loading library Koleton, which no registry serves. A skeleton view wraps the target view
// and, while loading, covers it with a placeholder drawn from the shimmer attributes; hiding the
// skeleton removes the placeholder and shows the target again.
package koleton.custom

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shimmer.RecyclerViewAttributes
import app.shimmer.ShimmerAdapter
import app.shimmer.ShimmerAttributes
import app.shimmer.TextViewAttributes
import com.facebook.shimmer.ShimmerFrameLayout

abstract class KoletonView(context: Context) : FrameLayout(context) {
    private var shimmerAttributes: ShimmerAttributes? = null
    private var placeholder: View? = null
    private val coveredAlphas = mutableMapOf<View, Float>()

    /** The view drawn over the target while the skeleton is shown. */
    protected abstract fun createPlaceholder(attributes: ShimmerAttributes): View

    fun showSkeleton() {
        val attributes = shimmerAttributes ?: return
        if (placeholder != null) return
        // The wrapped views stay laid out (the placeholder takes their size) but are not drawn.
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            coveredAlphas[child] = child.alpha
            child.alpha = 0f
        }
        val cover = createPlaceholder(attributes)
        val shimmering = if (attributes.isShimmerEnabled) {
            ShimmerFrameLayout(context).apply {
                setShimmer(attributes.shimmer)
                addView(cover, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                startShimmer()
            }
        } else cover
        placeholder = shimmering
        addView(shimmering, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun hideSkeleton() {
        val shown = placeholder ?: return
        (shown as? ShimmerFrameLayout)?.stopShimmer()
        removeView(shown)
        placeholder = null
        coveredAlphas.forEach { (child, alpha) -> child.alpha = alpha }
        coveredAlphas.clear()
    }

    protected fun updateAttributes(attributes: ShimmerAttributes) {
        shimmerAttributes = attributes
        // A skeleton already shown is redrawn with the new attributes.
        if (placeholder != null) {
            hideSkeleton()
            showSkeleton()
        }
    }

    /** A block of the skeleton color with the skeleton's rounded corners. */
    protected fun createBlock(attributes: ShimmerAttributes): View = View(context).apply {
        background = GradientDrawable().apply {
            setColor(attributes.color)
            cornerRadius = attributes.cornerRadius
        }
    }
}

class SimpleKoletonView(context: Context) : KoletonView(context) {
    fun setAttributes(attributes: ShimmerAttributes) = updateAttributes(attributes)

    override fun createPlaceholder(attributes: ShimmerAttributes): View = createBlock(attributes)
}

class TextKoletonView(context: Context) : KoletonView(context) {
    fun setAttributes(attributes: TextViewAttributes) = updateAttributes(attributes)

    override fun createPlaceholder(attributes: ShimmerAttributes): View = createBlock(attributes)
}

class RecyclerKoletonView(context: Context) : KoletonView(context) {
    fun setAttributes(attributes: RecyclerViewAttributes) = updateAttributes(attributes)

    /** A list of placeholder rows of the item layout in place of the real rows. */
    override fun createPlaceholder(attributes: ShimmerAttributes): View {
        val recyclerAttributes = attributes as RecyclerViewAttributes
        return RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ShimmerAdapter(recyclerAttributes.itemLayout, recyclerAttributes.itemCount, attributes)
        }
    }
}
