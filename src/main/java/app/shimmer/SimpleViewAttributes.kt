/*
 * Shimmer settings that have only the shared fields and are tied to no particular view.
 */
package app.shimmer

import com.facebook.shimmer.Shimmer

data class SimpleViewAttributes(
    override val color: Int,
    override val cornerRadius: Float,
    override val isShimmerEnabled: Boolean,
    override val shimmer: Shimmer,
    override val lineSpacing: Float
): ShimmerAttributes()
