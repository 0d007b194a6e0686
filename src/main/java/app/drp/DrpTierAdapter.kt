/*
 * Shows DRPTierInfo rows in a RecyclerView, with each row bound through a data-binding layout.
 * setTiers replaces the whole backing list and redraws every row. onBindViewHolder and
 * getItemCount both read that same list, so it must only be changed through setTiers.
 */
package app.drp

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DrpTierBinding
import com.galdatia.android.domain.data.drp.DRPTierInfo

class DrpTierAdapter : RecyclerView.Adapter<DrpTierAdapter.TierViewHolder>() {

    /**
     * Holds only tiers whose level is not empty, because setTiers filters them on the way in.
     */
    private val tiers: MutableList<DRPTierInfo> = mutableListOf()

    class TierViewHolder(private val binding: DrpTierBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(drpTierInfo: DRPTierInfo) {
            binding.setTierInfo(drpTierInfo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TierViewHolder {
        // Passing false leaves attaching the row view to RecyclerView, as holder views require.
        val binding = DrpTierBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TierViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TierViewHolder, position: Int) {
        holder.bind(tiers[position])
    }

    /**
     * A null list clears every row, and tiers with an empty level are left out.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setTiers(list: List<DRPTierInfo>?) {
        tiers.clear()
        if (list != null) {
            tiers.addAll(list.filter {
                it.level.isNotEmpty()
            })
        }
        // Redraws all rows without item animations, since it has no record of which items changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tiers.size
}
