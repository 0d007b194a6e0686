/*
 * Holds its own copy of the suggestions passed to setResults and shows each one as a row with a
 * primary and a secondary line. Each tap is sent to the callback given with the latest results,
 * along with the row's current adapter position.
 */
package com.galdatia.android.presentation.general.view.list.adapter.address

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.extensions.inflate2
import com.galdatia.android.domain.data.PlaceAddressSuggestion
import resources.LayoutIds
import resources.ViewIds

/**
 * Address suggestions of a street-address lookup; a tap reports the row's position.
 */
class AddressLookupListAdapter : RecyclerView.Adapter<AddressLookupListAdapter.ViewHolder>() {
    private val results = mutableListOf<PlaceAddressSuggestion>()
    private var onItemClick: (position: Int) -> Unit = {}

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val primaryText: TextView = view.findViewById(ViewIds.address_primary_text)!!
        val secondaryText: TextView = view.findViewById(ViewIds.address_secondary_text)!!
    }

    override fun getItemCount() = results.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflate2(LayoutIds.list_item_address_suggestion, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val result = results[position]
        holder.primaryText.text = result.primaryText
        holder.secondaryText.text = result.secondaryText
        // The position is read when the tap happens, so a row that moved since binding reports
        // where it is now. It is RecyclerView.NO_POSITION while the row is being removed.
        holder.itemView.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
    }

    fun setResults(results: List<PlaceAddressSuggestion>, onItemClick: (position: Int) -> Unit) {
        this.results.clear()
        // Copying into the adapter's own list means later changes to the caller's list don't show
        // until the next setResults.
        this.results.addAll(results)
        this.onItemClick = onItemClick
        // Any row may have changed, so every visible row is rebound.
        notifyDataSetChanged()
    }
}
