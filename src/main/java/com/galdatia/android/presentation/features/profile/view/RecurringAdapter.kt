/*
 * Shows recurring contributions, one row each. updateItems fills the list directly on the first
 * load. Later loads diff the old rows against the new ones by id and equality, swap in the new
 * rows and dispatch the result. Binding, counting and id reads lock on the contribution list. A
 * row tap reports that contribution's id and donee name.
 */
package com.galdatia.android.presentation.features.profile.view

import GeneratedResources.LayoutIds
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fullstory.FS

/** Adapter for [RecurringListView]. */
internal class RecurringAdapter : RecyclerView.Adapter<RecurringItemViewHolder>() {

    /**
     * Current rows; also the lock object for bind, count and id reads.
     */
    private val contributions = mutableListOf<RecurringListView.ViewableRecurringContribution>()
    private var onContributionClickListener: ((id: String, doneeName: String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecurringItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.recurringContributionItem, parent, false)
        return RecurringItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecurringItemViewHolder, position: Int) {
        synchronized(contributions) {
            val item = contributions[position]

            with(holder) {
                getDoneeName().text = item.doneeName
                getAmount().text = item.amount
                // The card image is set through the FS helper, given the holder's image view and
                // the item's cardImage value.
                FS.Resources_setImageResource(getCardImage(), item.cardImage)
                getMaskedCardNumber().text = item.maskedCardNumber
                getFrequency().text = item.frequency
                getDateInfo().text = item.dateInfo

                itemView.setOnClickListener {
                    // The item is captured at bind time, so a tap reports the id and donee name
                    // that were bound to this row.
                    onContributionClickListener?.invoke(item.id, item.doneeName)
                }
            }
        }
    }

    fun setOnContributionClickListener(listener: ((id: String, doneeName: String) -> Unit)?) {
        this.onContributionClickListener = listener
    }

    override fun getItemCount(): Int {
        return synchronized(contributions) { contributions.size }
    }

    override fun getItemId(position: Int): Long {
        return synchronized(contributions) {
            // Ids come from the string hash of the contribution id, so equal id strings always
            // give equal item ids.
            contributions[position].id.hashCode().toLong()
        }
    }

    fun updateItems(newContributions: List<RecurringListView.ViewableRecurringContribution>) {
        // An empty current list counts as the first load: no diff is computed, the rows are just
        // added.
        if (contributions.isEmpty()) {
            // Initial data load
            contributions.addAll(newContributions)
            notifyDataSetChanged()
        } else {
            // The diff runs while contributions still holds the old rows; its callbacks read both
            // lists, so it must finish before the clear below.
            val diffResult = DiffUtil.calculateDiff(
                object : DiffUtil.Callback() {
                    override fun getOldListSize(): Int = contributions.size
                    override fun getNewListSize(): Int = newContributions.size

                    override fun areItemsTheSame(
                        oldItemPosition: Int,
                        newItemPosition: Int
                    ): Boolean {
                        // The same id means the same row, possibly at a new position.
                        return contributions[oldItemPosition].id == newContributions[newItemPosition].id
                    }

                    override fun areContentsTheSame(
                        oldItemPosition: Int,
                        newItemPosition: Int
                    ): Boolean {
                        // Contents compare with the item's equals, so a change in any compared
                        // field marks the row as changed.
                        return contributions[oldItemPosition] == newContributions[newItemPosition]
                    }
                }
            )

            // Clear and update list
            contributions.clear()
            contributions.addAll(newContributions)
            diffResult.dispatchUpdatesTo(this)
            notifyDataSetChanged()
        }
    }
}
