/*
 * Supplies envelope buttons to a RecyclerView. submitItems replaces the whole list and the click
 * callback, then redraws every row. Each bound button reports a tap by passing its item's id.
 */
package com.galdatia.android.presentation.features.giving.chooseenvelope

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import envelope.EnvelopeItem
import com.galdatia.android.R

internal class EnvelopesAdapter : RecyclerView.Adapter<EnvelopeViewHolder>() {

    private val items = mutableListOf<EnvelopeItem>()
    private var clickListener: ((envelopeIndex: Int) -> Unit)? = null

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list do
     * not show until the next call.
     */
    fun submitItems(items: List<EnvelopeItem>, clickListener: (envelopeIndex: Int) -> Unit) {
        this.items.clear()
        this.items.addAll(items)
        this.clickListener = clickListener
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: EnvelopeViewHolder, position: Int) {
        // Inside with, this is the EnvelopeItem, so the callback receives the item's id rather
        // than the row position.
        with(items[position]) {
            holder.button.setText(name)
            holder.button.setOnClickListener { onItemClick(this) }
            holder.button.isSelected = isSelected

            // Unselected envelopes get the raised style and selected ones the flat style, matching
            // the button's selected flag.
            if (isSelected.not()) {
                holder.button.applyRaisedStyle()
            } else {
                holder.button.applyFlatStyle()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnvelopeViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_envelope_item, parent, false)
        return EnvelopeViewHolder(itemView)
    }

    /**
     * Throws IllegalArgumentException if no listener has been stored.
     */
    private fun onItemClick(envelopeItem: EnvelopeItem) {
        requireNotNull(clickListener) {
            "Cannot inflate view holder without valid click listener."
        }(envelopeItem.id)
    }
}
