/*
 * Displays giving-summary frequency items through data binding. setItems stores the list and
 * redraws every row, and each holder passes its item to the generated binding. The holder sets no
 * view directly.
 */
package app.giving

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.collections.set
import app.databinding.FrequencyItemBinding
import app.ui.getLayoutInflater
import com.galdatia.android.presentation.features.home.giving_summary.GivingSummaryFrequencyItem

class GivingSummaryAdapter : RecyclerView.Adapter<GivingSummaryAdapter.FrequencyViewHolder>() {
    /**
     * Only setItems changes this list, and it always follows the change with notifyDataSetChanged.
     */
    private val items = mutableListOf<GivingSummaryFrequencyItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrequencyViewHolder {
        val binding = FrequencyItemBinding.inflate(parent.getLayoutInflater())
        return FrequencyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FrequencyViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    fun setItems(newItems: List<GivingSummaryFrequencyItem>) {
        items.set(newItems)
        notifyDataSetChanged()
    }

    class FrequencyViewHolder(
        private val binding: FrequencyItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GivingSummaryFrequencyItem) {
            // Sets the layout's item variable; the layout's binding expressions then render the
            // row from it.
            binding.setItem(item)
        }
    }
}
