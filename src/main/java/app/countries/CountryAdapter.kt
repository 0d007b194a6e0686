/*
 * Shows a list of country rows, each with a flag, name, optional subtitle and a check or uncheck
 * icon. setCountries stores the rows and one click callback, then redraws the whole list.
 * onBindViewHolder reads both when it draws a row.
 */
package app.countries

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.GeneratedResources.LayoutIds
import app.collections.set
import app.extensions.inflate2
import com.galdatia.android.domain.data.Country

class CountryAdapter : RecyclerView.Adapter<CountryViewHolder>() {
    /**
     * This list is public and mutable, but only setCountries also notifies the adapter and so
     * triggers a redraw.
     */
    val items = mutableListOf<CountryItem>()
    private var onCountryClick: ((Country) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        return CountryViewHolder(parent.inflate2(LayoutIds.item_country, false))
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = items[position]
        holder.flagImage.loadFromUrl(item.country.flagImageUrl, item.placeholderRes)
        holder.nameText.text = item.country.name
        // A recycled holder keeps its old text, so a missing subtitle must clear it: both null and
        // "" end up as "".
        item.subtitle?.takeIf(String::isNotEmpty)?.let {
            holder.subtitleText.text = it
        } ?: kotlin.run {
            holder.subtitleText.text = ""
        }

        // If setCountries has not been called, the callback is null and a tap does nothing.
        holder.container.setOnClickListener {
            onCountryClick?.invoke(item.country)
        }

        // Both icons are set on every bind because a reused holder may still show the other state.
        if (item.isSelected) {
            holder.uncheckIcon.visibility = View.GONE
            holder.checkIcon.visibility = View.VISIBLE
        } else {
            holder.checkIcon.visibility = View.GONE
            holder.uncheckIcon.visibility = View.VISIBLE
        }
    }

    fun setCountries(countries: List<CountryItem>, onClick: (Country) -> Unit) {
        items.set(countries)
        onCountryClick = onClick
        notifyDataSetChanged()
    }
}
