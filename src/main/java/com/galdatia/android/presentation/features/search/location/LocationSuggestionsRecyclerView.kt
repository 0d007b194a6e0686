package com.galdatia.android.presentation.features.search.location

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import com.galdatia.android.presentation.general.view.GaldatiaRecyclerView

class LocationSuggestionsRecyclerView(
    context: Context,
    set: AttributeSet?
) : GaldatiaRecyclerView(context, set) {

    private var savedLayoutState: Parcelable? = null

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
        // This class sets no layout manager, so the state is null until one is attached.
        savedLayoutState = layoutManager?.onSaveInstanceState()
    }
}
