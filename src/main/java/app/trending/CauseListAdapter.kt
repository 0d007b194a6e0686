/*
 * Shows trending causes as clickable cards in a RecyclerView. submitItems stores a click callback
 * and a new list, then asks for every row to be rebound. onBindViewHolder reads the entry at the
 * given position, fills its image and name, and wires the card's click to report that cause's id.
 */
package app.trending

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.extensions.inflate2
import app.collections.replaceWith
import app.widget.setCardRadius
import com.galdatia.android.domain.data.TrendingCause

class CauseListAdapter : RecyclerView.Adapter<CauseItemViewHolder>() {

    private val items: MutableList<TrendingCause> = mutableListOf()
    private var onItemClick: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CauseItemViewHolder {
        return CauseItemViewHolder(
            parent.inflate2(
                R.layout.item_cause,
                attachToRoot = false
            )
        )
    }

    override fun onBindViewHolder(holder: CauseItemViewHolder, position: Int) {
        val item = items[position]
        holder.cardView.setCardRadius(30f, 0, 20f)
        holder.image.loadFromUrl(item.spotImage, R.drawable.cause_placeholder)
        holder.name.text = item.name
        holder.cardView.setOnClickListener {
            // The callback is read at click time, so a later submitItems call changes the handler
            // for cards that are already bound.
            onItemClick?.invoke(item.id)
        }
    }

    override fun getItemCount(): Int = items.size

    fun submitItems(items: List<TrendingCause>, onItemClick: (String) -> Unit) {
        this.onItemClick = onItemClick
        this.items.replaceWith(items)
        // Everything is rebound because no per-item change is computed.
        notifyDataSetChanged()
    }

}
