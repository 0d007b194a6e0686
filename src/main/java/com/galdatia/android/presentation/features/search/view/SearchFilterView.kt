/*
 * Shows one of two layouts in a search filter bar: the filter layout when a location is selected
 * or location permission is granted, otherwise the no-filter layout. bindFilterState stores the
 * location, builds one label text for both layouts, then toggles which layout is visible. The add
 * and edit buttons pass their clicks to optional callbacks that the caller sets.
 */
package com.galdatia.android.presentation.features.search.view

import resources.LayoutIds
import resources.StringIds
import resources.ViewIds
import app.extensions.inflate2 as inflateLayout
import app.ui.findViewLazily
import app.ui.getFormattedString
import app.ui.getStringFromRes
import app.ui.setVisibleIf
import com.galdatia.android.domain.data.PlaceLocationSuggestion
import com.galdatia.android.domain.data.permission.PermissionState
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

class SearchFilterView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val noFilterLayout by findViewLazily<View>(ViewIds.searchNoFilterLayout)
    private val filterLayout by findViewLazily<View>(ViewIds.searchFilterLayout)
    private val filterResultsLabel by findViewLazily<TextView>(ViewIds.searchFilterResultsLabel)
    private val noFilterResultsLabel by findViewLazily<TextView>(ViewIds.searchNoFilterResultsLabel)
    private val filterAddLocationCTAButton by findViewLazily<TextView>(ViewIds.searchFilterAddLocationButton)
    private val filterEditLocationCTAButton by findViewLazily<TextView>(ViewIds.searchFilterEditLocationButton)

    /**
     * Either callback may stay null, and a click then does nothing.
     */
    var addFilterClickListener: (() -> Unit)? = null
    var editFilterClickListener: (() -> Unit)? = null

    /**
     * Set only by bindFilterState, and read by the label builder and the visibility check.
     */
    private var selectedLocation: PlaceLocationSuggestion? = null

    init {
        inflateLayout(LayoutIds.viewSearchFilter)
        filterAddLocationCTAButton.setOnClickListener { addFilterClickListener?.invoke() }
        filterEditLocationCTAButton.setOnClickListener { editFilterClickListener?.invoke() }

        // Nothing is selected at construction, so the no-filter layout shows until bindFilterState
        // runs.
        setFilterVisibility(hasSelectedLocation())
    }

    fun bindFilterState(
        locationPermissionState: PermissionState,
        location: PlaceLocationSuggestion?
    ) {
        // Assigned first because buildFilterLabel and hasSelectedLocation read it.
        selectedLocation = location

        filterResultsLabel.text = buildFilterLabel(locationPermissionState)
        // Both labels get the same text, so whichever layout is visible shows it.
        noFilterResultsLabel.text = buildFilterLabel(locationPermissionState)

        // Example: with a null location and GRANTED permission, the filter layout still shows,
        // labelled with the current-location string.
        setFilterVisibility(hasSelectedLocation() || locationPermissionState == PermissionState.GRANTED)
    }

    // A chosen location other than the current one is named in the label;
    // otherwise the text depends on the location permission.
    private fun buildFilterLabel(locationPermissionState: PermissionState) =
        if (hasSelectedLocation() && selectedLocation?.isCurrentLocation == false) {
            // If the display name is null, orEmpty fills the format with an empty name.
            getFormattedString(
                StringIds.searchFilterLocationFormat,
                selectedLocation?.displayFilterName.orEmpty()
            )
        } else if (locationPermissionState == PermissionState.GRANTED) {
            getStringFromRes(StringIds.searchFilterCurrentLocation)
        } else {
            getStringFromRes(StringIds.searchFilterNoLocation)
        }

    private fun hasSelectedLocation() = selectedLocation != null

    private fun setFilterVisibility(visible: Boolean) {
        // The two calls always take opposite flags, so exactly one layout is visible.
        noFilterLayout.setVisibleIf(!visible)
        filterLayout.setVisibleIf(visible)
    }
}
