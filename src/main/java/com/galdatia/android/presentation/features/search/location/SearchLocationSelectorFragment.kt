/*
 * Shows the location picker for search and ends the host activity once a suggestion is chosen.
 * onViewCreated and onStart both refresh view-model state from the host activity's permission
 * service, and onStart also restores the last stored input. setupListeners routes the view model's
 * LiveData to private handlers. Query changes and suggestion updates share suggestionCount to
 * decide when recentList shows skeleton rows and when it hides them again.
 */
package com.galdatia.android.presentation.features.search.location

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.galdatia.android.domain.data.PlaceLocationSuggestion
import com.galdatia.android.presentation.base.mvvm.BaseDataBindingFragment
import app.databinding.LocationSelectorBinding
import app.ui.setVisibleIf
import koleton.api.hideSkeleton
import koleton.api.loadSkeleton
import logging.Logger
import app.permission.service.LocationPermissionService
import resources.LayoutIds
import resources.StringIds
import app.ui2.openAppSettings

class SearchLocationSelectorFragment :
    BaseDataBindingFragment<LocationSelectorBinding, SearchLocationSelectorFragmentViewModel>() {
    override val layoutId: Int = LayoutIds.FRAGMENT_SEARCH_LOCATION_SELECTOR
    /**
     * Casts the host on every read, so the host must be SearchLocationSelectorActivity and the
     * fragment attached, or the cast throws.
     */
    private val activityController: LocationPermissionService
        get() = (activity as SearchLocationSelectorActivity)
            .locationPermissionService

    private val viewModelDelegate by viewModels<SearchLocationSelectorFragmentViewModel> { viewModelFactory }
    /**
     * Starts at 1 so that the first two-character query shows the skeleton before any suggestions
     * have arrived. suggestionsUpdated overwrites it.
     */
    private var suggestionCount = 1
    override val viewModel: SearchLocationSelectorFragmentViewModel
        get() = viewModelDelegate

    override fun initViewModel() {
        binding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.refreshState(activityController)

        // recentList reuses the suggestions adapter, and loadSkeleton and hideSkeleton act on
        // recentList.
        binding.recentList.adapter = binding.suggestionsView.adapter
        binding.recentList.layoutManager = LinearLayoutManager(context)
    }

    private fun locationQueryUpdated(value: String) {
        binding.suggestionsView.clearSavedPosition()
        // While only a single suggestion is shown, a skeleton list stands in for the pending results
        if (value.length == 2 && suggestionCount == 1) {
            binding.searchLocationSelectorScreenPoweredbygoogle.setVisibleIf(false)
            binding.recentList.setVisibleIf(true)
            binding.recentList.loadSkeleton(LayoutIds.location_suggestion_skeleton_item) {
                itemCount(5)
            }
        }
    }

    override fun onPause() {
        // Saves the list position here, and any later query change clears it.
        binding.suggestionsView.savePosition()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()

        viewModel.refreshState(activityController)

        // A null result means nothing was stored, so the field keeps its current text.
        val lastInputText = viewModel.loadLastLocationSuggestion()
        if (lastInputText != null) {
            binding.searchField.setText(lastInputText)
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.locationQuery.observe(this) { locationQueryUpdated(it) }
        viewModel.locationSuggestionSelected.observe(this) { locationSuggestionSelected(it) }
        viewModel.showLocationPermissionDialog.observe(this) { showLocationPermissionDialog(it) }
        viewModel.suggestions.observe(this) { suggestionsUpdated(it) }
    }

    private fun locationSuggestionSelected(isSearchClicked: Boolean) {
        // Both calls do nothing when the fragment is detached, because activity is null.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun showLocationPermissionDialog(
        showClearLocationOption: Boolean,
    ) {
        Logger.d("will show change permissions settings dialog")
        // Throws if the fragment is detached. The activity is captured so the settings button can
        // open app settings after the dialog is dismissed.
        val context = requireActivity()
        AlertDialog.Builder(context).apply {
            setTitle(StringIds.location_permission_dialog_title)
            setMessage(StringIds.location_permission_dialog_message)
            setPositiveButton(StringIds.location_permission_dialog_settings_button) { dialog, _ ->
                dialog.dismiss()
                openAppSettings(context)
            }
            setNegativeButton(StringIds.location_permission_dialog_cancel_button) { dialog, _ ->
                dialog.dismiss()
            }
            create().show()
        }
    }

    private fun suggestionsUpdated(locationSuggestions: List<PlaceLocationSuggestion>) {
        suggestionCount = locationSuggestions.size

        // Only two or more suggestions remove the skeleton. With one or zero, recentList stays as
        // it was.
        if (locationSuggestions.size > 1) {
            binding.searchLocationSelectorScreenPoweredbygoogle.setVisibleIf(true)
            binding.recentList.setVisibleIf(false)
            binding.recentList.hideSkeleton()
        }
    }

    companion object Factory {
        /**
         * Builds a fragment with no arguments.
         */
        fun create() :SearchLocationSelectorFragment {
            return SearchLocationSelectorFragment()
        }
    }
}
