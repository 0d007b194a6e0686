/*
 * Shows recent gifts in a RecyclerView. submitItems replaces the held list and redraws every row,
 * onCreateViewHolder inflates one data-bound row, and onBindViewHolder gives each holder its gift
 * and a click callback that reports the position and the gift to onItemClick.
 */
package recentgifts

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.collections.replaceWith
import app.databinding.RecentGiftItemBinding
import app.ui.getLayoutInflater
import com.galdatia.android.domain.data.RecentGift

class RecentGiftsAdapter : RecyclerView.Adapter<RecentGiftsAdapter.RecentGiftViewHolder>() {

    private val items: MutableList<RecentGift> = mutableListOf()
    /**
     * Each click reads this property when it happens, so a handler set later also serves rows that
     * were bound earlier.
     */
    var onItemClick: (Int, RecentGift) -> Unit = { _, _ ->
        // do nothing
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentGiftViewHolder =
        RecentGiftViewHolder(RecentGiftItemBinding.inflate(parent.getLayoutInflater(), parent, false))

    override fun onBindViewHolder(holder: RecentGiftViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item) { onItemClick(position, item) }
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(items: List<RecentGift>) {
        this.items.replaceWith(items)
        // The new list is not compared with the old one, so every row is rebound.
        notifyDataSetChanged()
    }

    class RecentGiftViewHolder(private val binding: RecentGiftItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RecentGift, onItemClick: () -> Unit) {
            binding.setRecentGift(item)
            binding.setClickListener(View.OnClickListener { onItemClick() })
        }
    }
}
