/*
 * Shimmer settings bound to one TextView, adding a length to the shared fields; the typealias
 * gives the class a second name.
 */
package app.shimmer

import android.widget.TextView
import com.facebook.shimmer.Shimmer

data class TextViewAttributes(
    val view: TextView,
    override val color: Int,
    override val cornerRadius: Float,
    override val isShimmerEnabled: Boolean,
    override val shimmer: Shimmer,
    override val lineSpacing: Float,
    val length: Int
): ShimmerAttributes()

typealias TextViewShimmerAttributes = TextViewAttributes
