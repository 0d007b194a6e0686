/*
 * Sealed base holding the shimmer settings shared by the view-specific attribute classes.
 */
package app.shimmer

import com.facebook.shimmer.Shimmer

sealed class ShimmerAttributes {
    abstract val color: Int
    abstract val cornerRadius: Float
    abstract val isShimmerEnabled: Boolean
    abstract val shimmer: Shimmer
    abstract val lineSpacing: Float
}
