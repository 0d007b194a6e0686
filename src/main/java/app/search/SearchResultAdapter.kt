/*
 * Shows search results in a RecyclerView. setResults replaces the adapter's own list and rebinds
 * every row. onBindViewHolder fills one row from the result at its position, and a tap on that row
 * calls whatever listener setItemClickListener last stored. Each click reads the listener when the
 * tap happens, so it may be set before or after the rows are bound.
 */
package app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.loadImage
import com.galdatia.android.interactor.model.SearchResult
import com.galdatia.android.presentation.general.view.ImageView
import resources.LayoutIds
import resources.ViewIds

/**
 * Rows of search results (logo, name, address); a tap reports the row's position and result.
 */
class SearchResultAdapter : RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder>() {

    /**
     * The adapter's own copy: clearing and refilling it means later changes to the caller's list
     * do not reach the rows.
     */
    private val results = mutableListOf<SearchResult>()
    private var itemClickListener: ((Int, SearchResult) -> Unit)? = null

    fun setResults(searchResults: List<SearchResult>) {
        results.clear()
        results.addAll(searchResults)
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: (Int, SearchResult) -> Unit) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int = results.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder =
        SearchResultViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.searchResultItem, parent, false)
        )

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        val result = results[position]
        holder.name.text = result.name
        // Blank parts are dropped before joining. For example, "1 Main St", "" and "TX" give "1
        // Main St, TX", and all-blank parts give empty text.
        holder.address.text = listOf(result.streetAddress, result.city, result.state)
            .filter { it.isNotBlank() }
            .joinToString(", ")
        holder.image.loadImage(result.getBannerOrLogoUrl())
        // The position and result are those captured at bind time, and a rebound row gets a new
        // listener.
        holder.itemView.setOnClickListener { itemClickListener?.invoke(position, result) }
    }

    class SearchResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = ViewCompat.requireViewById(itemView, ViewIds.searchResultItemImage)
        val name: TextView = ViewCompat.requireViewById(itemView, ViewIds.searchResultItemName)
        val address: TextView = ViewCompat.requireViewById(itemView, ViewIds.searchResultItemAddress)
    }
}
