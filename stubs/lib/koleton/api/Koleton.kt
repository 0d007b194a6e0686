// Stand-in for Koleton's entry points (koleton.api.loadSkeleton / hideSkeleton), from the
// skeleton-loading library Koleton, which no registry serves. loadSkeleton wraps a list in a
// RecyclerKoletonView showing placeholder rows of the given item layout until hideSkeleton.
package koleton.api

import android.graphics.Color
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.shimmer.RecyclerViewAttributes
import com.facebook.shimmer.Shimmer
import koleton.custom.RecyclerKoletonView
import view.koletonHandler
import view.toRecyclerKoleton

/** The settings loadSkeleton takes for a list. */
class RecyclerViewSkeletonBuilder {
    internal var itemCount = 3

    fun itemCount(itemCount: Int) {
        this.itemCount = itemCount
    }
}

fun RecyclerView.loadSkeleton(
    @LayoutRes itemLayout: Int,
    builder: RecyclerViewSkeletonBuilder.() -> Unit = {}
): RecyclerKoletonView {
    val settings = RecyclerViewSkeletonBuilder().apply(builder)
    val attributes = RecyclerViewAttributes(
        view = this,
        color = Color.LTGRAY,
        cornerRadius = 0f,
        isShimmerEnabled = true,
        shimmer = Shimmer.AlphaHighlightBuilder().build(),
        lineSpacing = 0f,
        itemLayout = itemLayout,
        itemCount = settings.itemCount
    )
    // A list already wrapped by an earlier call keeps its wrapper.
    val skeleton = (parent as? RecyclerKoletonView)?.apply { setAttributes(attributes) }
        ?: toRecyclerKoleton(attributes)
    koletonHandler.show(skeleton)
    return skeleton
}

fun View.hideSkeleton() {
    koletonHandler.hide()
}
