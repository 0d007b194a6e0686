/*
 * Shows search results in a vertical list backed by its own SearchResultAdapter, which is set up
 * once at construction. Callers forward item clicks through setClickListeners and push new results
 * with setItems. A saved layout state decides whether new results reset the scroll.
 */
package com.galdatia.android.presentation.features.search.list

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchResultAdapter
import com.galdatia.android.interactor.model.SearchResult
import com.galdatia.android.presentation.general.view.GaldatiaRecyclerView

class SearchResultRecyclerView(
    context: Context,
    set: AttributeSet?
) : GaldatiaRecyclerView(context, set) {

    private val adapter = SearchResultAdapter()

    /**
     * Non-null after savePosition until clearSavedPosition is called. While it is set, setItems
     * does not jump to the top.
     */
    private var savedLayoutState: Parcelable? = null

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        setAdapter(adapter)
    }

    /**
     * Clears the saved position of a layout.
     */
    fun clearSavedPosition() {
        savedLayoutState = null
    }

    /**
     * Saves the position in the scroll view.
     */
    fun savePosition() {
        // Holds null if no layout manager is attached.
        savedLayoutState = layoutManager?.onSaveInstanceState()
    }

    /**
     * Returns the number of items in this list
     */
    fun getItemCount(): Int = adapter.itemCount

    fun setClickListeners(
        onItemClick: (Int, SearchResult) -> Unit
    ) {
        adapter.setItemClickListener(onItemClick)
    }

    fun setItems(searchResults: List<SearchResult>) {
        adapter.setResults(searchResults)
        // Jumps to the top only for a non-empty list with no saved position. Five results with
        // nothing saved scroll to item 0, while an empty list leaves the scroll untouched.
        if (savedLayoutState == null && searchResults.isNotEmpty()) {
            scrollToPosition(0)
        }
    }
}
