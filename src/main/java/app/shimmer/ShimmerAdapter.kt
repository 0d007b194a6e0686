/*
 * Adapter that shows a fixed number of rows from one layout, each wrapped with shared shimmer
 * attributes.
 */
package app.shimmer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import view.toSimpleKoleton

class ShimmerAdapter(
    private val layoutRes: Int,
    private val itemCount: Int,
    private val attributes: ShimmerAttributes
) : RecyclerView.Adapter<ShimmerAdapter.ShimmerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewtype: Int): ShimmerViewHolder {
        // Each row is inflated without attaching it to the parent, passed through toSimpleKoleton
        // with the attributes, and then has showSkeleton called on it right away.
        return ShimmerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(layoutRes, parent, false)
                .toSimpleKoleton(attributes)
                .apply { showSkeleton() }
        )
    }

    /**
     * Rows hold no data, so binding does nothing.
     */
    override fun onBindViewHolder(holder: ShimmerViewHolder, position: Int) = Unit

    override fun getItemCount(): Int = itemCount

    class ShimmerViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)
}
