/*
 * Lists HomeTrendingCauseItem entries through data-bound rows and routes taps to one of two
 * replaceable callbacks. submitItems swaps the list and rebinds every row. onBindViewHolder gives
 * each holder a click lambda that calls onSeeMoreClick when the entry's isViewMore is true, and
 * otherwise calls onCauseClick with the entry's cause. Both callbacks default to no-ops and are
 * read at tap time, so setting them after binding still takes effect.
 */
package app.trending

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemHistoryBinding
import app.extensions.dpToPx
import app.ui.getLayoutInflater
import com.galdatia.android.domain.data.TrendingCause
import app.collections.replaceWith

class TrendingCauseAdapter : RecyclerView.Adapter<TrendingCauseAdapter.CauseViewHolder>() {

    private val items: MutableList<HomeTrendingCauseItem> = mutableListOf()
    var onCauseClick: (TrendingCause) -> Unit = {
        // do nothing
    }
    var onSeeMoreClick: () -> Unit = {
        // do nothing
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CauseViewHolder {
        val binding = ItemHistoryBinding.inflate(parent.getLayoutInflater())
        return CauseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CauseViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item) {
            if (item.isViewMore) {
                onSeeMoreClick()
            } else {
                onCauseClick(item.trendingCause)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(items: List<HomeTrendingCauseItem>) {
        this.items.replaceWith(items)
        notifyDataSetChanged()
    }

    class CauseViewHolder(private val binding: ItemHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HomeTrendingCauseItem, onItemClick: () -> Unit) {
            binding.setItem(item)
            binding.setListener(View.OnClickListener { onItemClick() })
        }

        init {
            binding.root.context.resources.apply {
                // At a system font scale of 1.3 or more, the title's maxWidth is capped at 170 dp
                // converted to pixels. The check runs once when the holder is created, not on each
                // bind.
                if (this.configuration.fontScale >= 1.3f) {
                    binding.titleText.maxWidth =
                        (this.displayMetrics.dpToPx(170f)).toInt()
                }
            }
        }
    }

}
