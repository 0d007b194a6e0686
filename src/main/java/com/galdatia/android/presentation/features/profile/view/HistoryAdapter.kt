/*
 * Backs a paged history list in which data rows are followed by a single loading row at the end.
 * replaceItems starts a fresh list with that loading row last, addItems inserts later pages just
 * before it, getLastItemId reports the id of the last data row, and removeProgressItem drops the
 * loading row once nothing more will load. Every mutating method locks on the item list and
 * notifies the adapter while holding the lock. A tap on a data row passes that row's id to the
 * click listener.
 */
package com.galdatia.android.presentation.features.profile.view

import GeneratedResources.LayoutIds
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

/** Adapter for [HistoryListView]. */
internal class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order, with at most one Progress row and only at the end; also the lock
     * object for every mutating method.
     */
    private val items = mutableListOf<Item>()
    private var onItemClickListener: ((Long) -> Unit)? = null

    init {
        // Stable ids come from getItemId, so RecyclerView can match views to rows across a full
        // notifyDataSetChanged.
        setHasStableIds(true)
    }

    fun addItems(additionalItems: List<HistoryListView.HistoryItem>) {
        synchronized(items) {
            // Notify start is the old last index, where the progress row sat; e.g. three data rows
            // plus progress (size 4) gives 3, the index where the new rows land.
            val startPosition = items.lastIndex
            val itemsToAdd = additionalItems.map { Item.Data(data = it) }

            // If last item is a progress item, add items before it
            if (items.last() is Item.Progress) {
                // Inserting at the last index pushes the progress row behind the new rows, so it
                // stays last.
                items.addAll(items.lastIndex, itemsToAdd)
            } else {
                items.addAll(itemsToAdd)
            }

            notifyItemRangeInserted(startPosition, additionalItems.size)
        }
    }

    fun getLastItemId(): Long {
        synchronized(items) {
            // Scans from the end and skips the progress row; gives 0 when there are no data rows,
            // e.g. after replaceItems with an empty list.
            return items.lastOrNull { it is Item.Data }?.let { (it as Item.Data).data.id }
                ?: 0L
        }
    }

    fun removeProgressItem() {
        synchronized(items) {
            val position = items.lastIndex
            // Only the trailing row is checked, so a second call after removal changes nothing.
            if (items[position] is Item.Progress) {
                items.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    fun setOnItemClickListener(listener: ((Long) -> Unit)?) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return when (val item = items[position]) {
            is Item.Progress -> item.itemId
            is Item.Data -> item.data.id.hashCode().toLong()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].typeId
    }

    fun replaceItems(newItems: List<HistoryListView.HistoryItem>) {
        synchronized(items) {
            // Even an empty page gets a fresh progress row, so the loading row shows until
            // removeProgressItem is called.
            val itemsToAdd = newItems
                .map { Item.Data(data = it) } +
                    Item.Progress() // progress item at the end
            items.clear()
            items.addAll(itemsToAdd)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Using `when` for exhaustive branching based on item type
        when (item) {
            is Item.Progress -> {}
            is Item.Data -> {
                // The cast holds because Data rows report TYPE_DATA, for which onCreateViewHolder
                // builds a ContributionViewHolder.
                val viewHolder = holder as ContributionViewHolder
                viewHolder.getTitle().text = item.data.name
                viewHolder.getAmount().text = item.data.amount
                viewHolder.getSubtitle().text = item.data.date
                viewHolder.getDivider().isVisible = item.data.isRecurring

                // The listener is read at click time, so one set after binding still receives
                // taps.
                viewHolder.itemView.setOnClickListener {
                    onItemClickListener?.invoke(item.data.id)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Using `when` for viewType
        return when (viewType) {
            TYPE_DATA -> {
                val view = inflater.inflate(LayoutIds.historyContributionItem, parent, false)
                ContributionViewHolder(view)
            }

            TYPE_PROGRESS -> {
                val view = inflater.inflate(LayoutIds.historyLoadingItem, parent, false)
                LoadingViewHolder(view)
            }

            else -> throw IllegalArgumentException("viewType is not valid.")
        }
    }

    /** A sealed class representing the types of items in the history list. */
    sealed class Item {
        /**
         * Returned by getItemViewType and matched in onCreateViewHolder to choose the layout and
         * holder.
         */
        abstract val typeId: Int

        data class Data(
            override val typeId: Int = TYPE_DATA,
            val data: HistoryListView.HistoryItem
        ) : Item()

        data class Progress(
            override val typeId: Int = TYPE_PROGRESS,
            val itemId: Long = 0L
        ) : Item()
    }

    companion object {
        private const val TYPE_DATA = 1
        private const val TYPE_PROGRESS = 2
    }
}
