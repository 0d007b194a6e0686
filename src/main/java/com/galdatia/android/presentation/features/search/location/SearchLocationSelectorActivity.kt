/*
 * Hosts the search location selector. On creation it reports an analytics event, registers the
 * location permission service, and places a SearchLocationSelectorFragment in the frame container.
 * The activity has no view model logic of its own: it takes the base view model from the factory
 * and leaves initViewModel empty.
 */
package com.galdatia.android.presentation.features.search.location

import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsEvent
import app.databinding.FrameBaseBinding
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.navigation.model.NavigationItem
import app.resources.LayoutIds
import app.resources.ViewIds
import app.ui.replaceFragment
import app.permission.service.LocationPermissionService
import com.galdatia.android.presentation.base.mvvm.BaseDataBindingActivity
import com.galdatia.android.presentation.base.mvvm.BaseViewModel
import org.kodein.di.instance

class SearchLocationSelectorActivity :
    BaseDataBindingActivity<FrameBaseBinding, BaseViewModel>() {

    override val layoutId: Int = LayoutIds.ACTIVITY_SEARCH_LOCATION_SELECTOR

    /**
     * Uses the profile navigation item's title as the screen name, or an empty string when that
     * title is null.
     */
    override val screenName: String = NavigationItem.ProfileItem().title.orEmpty()

    override val viewModel: BaseViewModel by viewModels { viewModelFactory }

    /**
     * Resolved from DI on first access, with this activity passed as the argument.
     */
    val locationPermissionService: LocationPermissionService by di.instance<AppCompatActivity, LocationPermissionService>(arg = this)

    companion object {
        fun createIntent(from: Context) = Intent(from, SearchLocationSelectorActivity::class.java)
    }

    override fun initViewModel() {
        /* no-op */
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postAnalyticsEvent(AnalyticsEvent.SearchLocation.SELECTOR_OPENED)
        // Registration happens before the fragment is requested, so it precedes the fragment's
        // creation.
        locationPermissionService.register()
        showSelectorFragment()
    }

    private fun showSelectorFragment() {
        // Each onCreate asks for a new selector fragment instance, even when savedInstanceState is
        // non-null.
        replaceFragment(ViewIds.frame_container, SearchLocationSelectorFragment.create())
    }
}
