package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdatia.android.domain.data.PlaceAddressSuggestion

/**
 * Address suggestions, one row each with the primary and the secondary text; a tap reports the
 * row's index in the list last submitted.
 */
class AddressLookupResultAdapter : RecyclerView.Adapter<AddressLookupResultAdapter.ViewHolder>() {

    private var results: List<PlaceAddressSuggestion> = emptyList()
    private var onItemClick: (index: Int) -> Unit = {}

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val primaryText: TextView = view.requireViewById(android.R.id.text1)
        val secondaryText: TextView = view.requireViewById(android.R.id.text2)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitResults(results: List<PlaceAddressSuggestion>, onItemClick: (index: Int) -> Unit) {
        this.results = results
        this.onItemClick = onItemClick
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = results.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_2, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val result = results[position]
        holder.primaryText.text = result.primaryText
        holder.secondaryText.text = result.secondaryText
        holder.itemView.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
    }
}
