/*
 * Shimmer settings for a RecyclerView, adding the view, the item layout and the item count to the
 * shared shimmer fields.
 */
package app.shimmer

import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.Shimmer

data class RecyclerViewAttributes(
    val view: RecyclerView,
    override val color: Int,
    override val cornerRadius: Float,
    override val isShimmerEnabled: Boolean,
    override val shimmer: Shimmer,
    override val lineSpacing: Float,
    val itemLayout: Int,
    val itemCount: Int
): ShimmerAttributes()

typealias RecyclerViewShimmerAttributes = RecyclerViewAttributes
