/*
 * Renders SelectableDonationFrequency rows, showing each label with its selected style and a check
 * mark, and reports a tapped row's frequency to one listener. setItems replaces the whole list and
 * redraws every row. The listener is read at tap time, so it can be set before or after the items.
 */
package app.donation2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.GeneratedResources
import app.ui.setVisibleIf
import app.collections.set
import com.galdatia.android.domain.data.DonationFrequency
import com.galdatia.android.presentation.general.widgets.form.SelectOptionView

internal class FrequencyAdapter : RecyclerView.Adapter<FrequencyAdapter.FrequencyViewHolder>() {

    /**
     * Stays null until setFrequencyListener is called, and taps made before then are ignored.
     */
    private var frequencyListener: ((frequency: DonationFrequency) -> Unit)? = null
    private val items = mutableListOf<SelectableDonationFrequency>()

    class FrequencyViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        // requireViewById throws if the row layout lacks any of these ids.
        val clickableView: View = view.requireViewById(GeneratedResources.ViewIds.frequencyItemContainer)
        val optionView: SelectOptionView = view.requireViewById(GeneratedResources.ViewIds.frequencyItemOption)
        val checkView: View = view.requireViewById(GeneratedResources.ViewIds.frequencyItemCheck)
    }

    override fun onBindViewHolder(viewHolder: FrequencyViewHolder, i: Int) {
        val item = items[i]
        viewHolder.optionView.text = item.text
        viewHolder.optionView.updateSelectedState(item.isSelected)
        viewHolder.checkView.setVisibleIf(item.isSelected)
        // The click lambda captures the item bound here, so a recycled row reports its current
        // frequency after each rebind.
        viewHolder.clickableView.setOnClickListener {
            frequencyListener?.invoke(item.frequency)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): FrequencyViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View =
            layoutInflater.inflate(GeneratedResources.LayoutIds.itemDonationFrequency, parent, false)
        return FrequencyViewHolder(view)
    }

    /**
     * Every row is rebound because no per-item change information is tracked.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<SelectableDonationFrequency>) {
        this.items.set(items)
        notifyDataSetChanged()
    }

    fun setFrequencyListener(listener: (frequency: DonationFrequency) -> Unit) {
        this.frequencyListener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
