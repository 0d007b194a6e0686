/*
 * Displays DoneeListItem rows in a RecyclerView. replaceItems swaps the whole backing list and
 * redraws every row, and onBindViewHolder gives each holder two lambdas that call onItemClick or
 * onGiveClick with that row's item. Both callbacks start as no-op objects, so clicks before
 * assignment do nothing.
 */
package app.donee.list

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DonationItemBinding
import app.ui.getLayoutInflater
import app.collections.replaceWith

/**
 * Adapter for the donee list RecyclerView.
 */
internal class DoneeListAdapter : RecyclerView.Adapter<DoneeListAdapter.DoneeViewHolder>() {

    /**
     * Only replaceItems changes this list, and it holds the list's own lock while doing so.
     */
    private val items = mutableListOf<DoneeListItem>()

    /**
     * Invoked when an item is clicked.
     */
    var onItemClick: (DoneeListItem) -> Unit = NoOpItemClick

    /**
     * Invoked when the give action of an item is clicked.
     */
    var onGiveClick: (DoneeListItem) -> Unit = NoOpGiveClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoneeViewHolder {
        // Passing false leaves attaching the view to RecyclerView, which adds it to the parent
        // itself.
        val binding = DonationItemBinding.inflate(parent.getLayoutInflater(), parent, false)
        return DoneeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DoneeViewHolder, position: Int) {
        val item = items[position]
        // The lambdas read onItemClick and onGiveClick when the click happens, so callbacks
        // reassigned after binding still take effect without a rebind.
        holder.bind(item, { onItemClick(item) }, { onGiveClick(item) })
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replace all items and refresh the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newItems: List<DoneeListItem>) {
        synchronized(items) {
            items.replaceWith(newItems)
            // The whole-list notify tells RecyclerView to rebind every visible row after the swap.
            notifyDataSetChanged()
        }
    }

    internal class DoneeViewHolder(
        private val binding: DonationItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DoneeListItem, onItemClick: () -> Unit, onGiveClick: () -> Unit) {
            binding.setItem(item)
            binding.setOnItemClickListener { onItemClick() }
            binding.setOnActionClickListener { onGiveClick() }
        }
    }

    private object NoOpItemClick : (DoneeListItem) -> Unit {
        override fun invoke(p1: DoneeListItem) {
            // No-op
        }
    }

    private object NoOpGiveClick : (DoneeListItem) -> Unit {
        override fun invoke(p1: DoneeListItem) {
            // No-op
        }
    }
}
