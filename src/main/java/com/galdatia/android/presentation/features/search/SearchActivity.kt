/*
 * Runs the search screen: a map of pins, a draggable card holding a result list and detail view, a
 * search bar, filter and location-prompt views, and a bottom tab bar. Each onStart logs analytics,
 * clears the stored location suggestion if location permission became granted since the last
 * start, then starts a loop that feeds pin lists from resultsFlow to the map and opens a search
 * session whose result channel fills the list. Queries come from buildSearchQuery and
 * searchLocationFilter, which combine typed text, the stored location suggestion and two feature
 * toggles. They are sent as TextOnly, Nearby or NearbyText requests depending on whether text was
 * typed and a last location is known. Every activity lifecycle callback is forwarded to the map
 * view as a MapEvent.
 */
package com.galdatia.android.presentation.features.search

import GeneratedResources.LayoutIds
import GeneratedResources.StringIds
import GeneratedResources.ViewIds
import analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.galdatia.android.base.navigation.NavigationManager
import com.galdatia.android.domain.data.permission.LocationPermissionType
import com.galdatia.android.domain.data.permission.PermissionState
import app.permission.service.LocationPermissionService
import com.galdatia.android.domain.usecase.GetDonorIdUseCase
import app.features.PrimaryFeatureToggle as ShouldSendSearchParamUseCase
import app.features.SecondaryFeatureToggle as ShouldShowSearchExperimentUseCase
import donation.settings.actions.LocationSuggestionGetter as GetSelectedSearchLocationUseCase
import donation.settings.actions.SuggestionSaver as SetSelectedSearchLocationUseCase
import app.interactor.DeviceInfoProvider as Device
import app.interactor.GetIsAuthenticatedInteractor
import com.galdatia.android.interactor.model.SearchResult
import com.galdatia.android.interactor.model.SearchResult.ResultType
import analytics.LocationService
import app.search.SearchRepository as SearchService
import com.galdatia.android.model.valueobjects.EntityName
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.search.bar.SearchBar
import com.galdatia.android.presentation.features.search.detail.SearchResultDetailView
import com.galdatia.android.presentation.features.search.list.SearchResultRecyclerView
import com.galdatia.android.presentation.features.search.view.SearchFilterView
import com.galdatia.android.presentation.features.search.view.SearchLocationSuggestedView
import com.galdatia.android.presentation.features.search.view.SearchResultsMapView
import com.galdatia.android.presentation.features.search.view.SearchResultsMapView.MapEvent.OnCreate as CreateEvent
import com.galdatia.android.presentation.features.search.view.SearchResultsMapView.MapEvent.OnDestroy as DestroyEvent
import com.galdatia.android.presentation.features.search.view.SearchResultsMapView.MapEvent.OnLowMemory as LowMemoryEvent
import com.galdatia.android.presentation.features.search.view.SearchResultsMapView.MapEvent.OnPause as PauseEvent
import com.galdatia.android.presentation.features.search.view.SearchResultsMapView.MapEvent.OnResume as ResumeEvent
import com.galdatia.android.presentation.features.search.view.SearchResultsMapView.MapEvent.OnSaveInstanceState as SaveInstanceStateEvent
import com.galdatia.android.presentation.features.search.view.SearchResultsMapView.MapEvent.OnStart as StartEvent
import com.galdatia.android.presentation.features.search.view.SearchResultsMapView.MapEvent.OnStop as StopEvent
import com.galdatia.android.presentation.features.search.view.SearchResultsMapView.Pin
import com.galdatia.android.presentation.features.search.view.SearchScreenMotionParentContainer
import com.galdatia.android.presentation.features.search.view.SearchTipsView
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar.Tab
import com.galdatia.android.presentation.general.widgets.button.FilledButton
import dialogs.BasicInfoDialog
import app.dialog.InviteDoneeDialog
import events.ActivityEvents
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ui.enableEdgeToEdge
import app.ui.gone
import app.ui.setLightStatusBarIcons
import app.ui.setStatusBarColorPrimary
import app.ui.visible
import app.extensions.getStringExtraOrFail
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation.model.NavigationItem
import org.kodein.di.instance
import app.ui2.openAppSettings

class SearchActivity : KtAndroidActivity() {
    private val searchService: SearchService by di.instance()
    internal val getIsAuthenticatedInteractor: GetIsAuthenticatedInteractor by di.instance()
    private val locationService: LocationService by di.instance()
    /**
     * The service is resolved with this activity as its argument, and register() is called on it
     * in onCreate before any listener that can request permission is set.
     */
    private val locationPermissionService: LocationPermissionService by di.instance<AppCompatActivity, LocationPermissionService>(arg = this)
    internal val navigationManager: NavigationManager by di.instance()
    private val getDonorIdUseCase: GetDonorIdUseCase by di.instance()
    private val shouldShowSearchExperimentUseCase: ShouldShowSearchExperimentUseCase by di.instance()
    private val shouldSendSearchParamUseCase: ShouldSendSearchParamUseCase by di.instance()
    private val getSelectedSearchLocationUseCase: GetSelectedSearchLocationUseCase by di.instance()
    private val setSelectedSearchLocationUseCase: SetSelectedSearchLocationUseCase by di.instance()
    private val device: Device by di.instance()

    /**
     * Set by the first full run of initializeSearch; later runs, such as those from each onStart,
     * take the re-run branch unless shouldForce is true.
     */
    private var hasInitializedSearch = false
    /**
     * Set to true only when the default action sends a nearby search with permission granted;
     * nothing in this class sets it back to false.
     */
    internal var hasSearchResults = false
    /**
     * Reassigned on every initializeSearch call, so each start replaces the previous session; the
     * search button checks isInitialized because it can be tapped before the first assignment.
     */
    private lateinit var searchChannel: SearchService.SearchState
    /**
     * Permission state seen at the previous onStart; it is null until the first onStart, so the
     * suggestion reset in onStart can only happen on a later start.
     */
    private var lastPermissionState: PermissionState? = null

    /**
     * Title of the search navigation item, or empty if it has none; it is sent with every
     * tab-selection analytics event.
     */
    private val initialActionName = NavigationItem.SearchItem().title.orEmpty()
    internal val searchBar by lazyFindView<SearchBar>(ViewIds.search_bar)
    internal val searchResultsMapView by lazyFindView<SearchResultsMapView>(ViewIds.search_results_map_view)
    private val searchFilterView by lazyFindView<SearchFilterView>(ViewIds.search_filter_view)

    internal val searchResultRecyclerView by lazyFindView<SearchResultRecyclerView>(ViewIds.search_result_recycler_view)
    internal val searchResultDetailView by lazyFindView<SearchResultDetailView>(ViewIds.search_result_detail_view)
    internal val searchScreenMotionParentContainer by lazyFindView<SearchScreenMotionParentContainer>(
        ViewIds.search_motion_container
    )
    private val bottomNavigationBar by lazyFindView<BottomNavigationBar>(ViewIds.bottom_navigation_bar)
    private val searchLocationSuggestedView by lazyFindView<SearchLocationSuggestedView>(ViewIds.search_location_suggested_view)
    private val searchTipsView by lazyFindView<SearchTipsView>(ViewIds.search_tips_view)
    internal val searchEmptyStateView by lazyFindView<View>(ViewIds.search_empty_state_view)
    internal val loadingView by lazyFindView<View>(ViewIds.search_loading_view)
    internal val searchButton by lazyFindView<FilledButton>(ViewIds.search_button)

    /**
     * Read on first use, from initializeSearch; both companion factories set this extra to
     * "action_default", the only value that triggers a first search.
     */
    private val actionLazy: String by lazy {
        intent.getStringExtraOrFail("action")
    }

    private val displayKeyboardLazy: String by lazy {
        getString(StringIds.search_display_keyboard)
    }

    /**
     * With a conflated channel, send never suspends and a receiver only sees the newest pin list;
     * older lists not yet taken are dropped.
     */
    internal val resultsFlow = Channel<List<Pin>>(Channel.CONFLATED)

    /**
     * Copies the incoming configuration and caps fontScale at 1.3 before applying it as an
     * override. For example, a system scale of 1.5 renders as 1.3, while 1.15 is kept. The
     * override has to be applied here because applyOverrideConfiguration only works before the
     * activity's resources are first used.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        val configuration = Configuration(newBase?.resources?.configuration)
        // caps the font scale so the search layout stays usable
        if (configuration.fontScale > 1.3f) {
            configuration.fontScale = 1.3f
        }
        applyOverrideConfiguration(configuration)
    }

    /**
     * Builds the views, wires the listeners and sends the map its create event; no search request
     * is made here, since the first one comes from onStart, which runs afterwards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityEvents.collect(this, ActivityEvents.Mode.LATEST) {}

        setContentView(LayoutIds.activity_search)

        // ADJUST_NOTHING stops the window from resizing or panning when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        setStatusBarColorPrimary()
        setLightStatusBarIcons()
        enableEdgeToEdge()

        // Registered in onCreate, before any listener that can call requestPermission on this
        // service is set.
        locationPermissionService.register()

        // The last location is only read when the intent's keyboard_action extra is
        // "action_display_keyboard", which createKeyboardSearchIntent sets. When that extra is
        // present and a location is known, the card is dragged to the top and the text field is
        // focused after a 200 ms delay. In every other case the container is told not to drag the
        // card to the top.
        lifecycleScope.launch {
                val hasSearchKeyboardAction =
                    intent.getStringExtra("keyboard_action") == "action_display_keyboard"
                val locationInfo = if (hasSearchKeyboardAction) locationService.getMostRecentLocation() else null
                if (hasSearchKeyboardAction && locationInfo != null) {
                    // show keyboard immediately if search bar is the origin of this search and has
                    // location info
                    searchScreenMotionParentContainer.post {
                        // Posted so it runs on the view's message queue after the current onCreate
                        // work.
                        searchScreenMotionParentContainer.setShouldDragContentCardToTop(true)
                    }
                    searchBar.postDelayed({
                        clearSearchInput()
                    }, 200)
                } else {
                    searchScreenMotionParentContainer.post {
                        searchScreenMotionParentContainer.setShouldDragContentCardToTop(false)
                    }
                }
        }



        // Passes the saved bundle so the map view can restore its own state; this call comes after
        // setContentView because the view is looked up from that layout.
        searchResultsMapView.handleEvent(CreateEvent(savedInstanceState))

        // Every tab tap is logged first. Home and Giving open their screen and finish this
        // activity; Account runs loadAuthenticationState and opens the account screen only on
        // success; any other tab does nothing.
        bottomNavigationBar.onTabSelectedListener = {
            postTabSelectedEvent(initialActionName, it)
            when (it) {
                Tab.HOME -> {
                    navigationManager.showHome(this)
                    finish()
                }
                Tab.GIVING -> {
                    navigationManager.showGivingSummary(this)
                    finish()
                }
                Tab.ACCOUNT -> {
                    runInteraction(
                        { loadAuthenticationState() },
                        onSuccess = { navigationManager.showAccount(this@SearchActivity) }
                    )
                }
                else -> {}
            }
        }

        // A tap on the entry field and a tap on the bar itself both go through onSearchFocused.
        searchBar.entryFieldClickListener = { onSearchFocused() }
        searchBar.setOnClickListener { onSearchFocused() }
        searchBar.onClearButtonTapped = {
            postAnalyticsEvent(AnalyticsEvent.ClearTapped)
        }

        // Always expands the result list. A Nearby request is sent only when a session exists and
        // a last location is known; otherwise the list is shown and nothing is sent.
        searchButton.setOnClickListener {
            searchScreenMotionParentContainer.showSearchResultList()
            lifecycleScope.launch {
                if (!::searchChannel.isInitialized) return@launch
                val locationInfo = locationService.getMostRecentLocation() ?: return@launch
                searchChannel.searchAction(
                    SearchService.SearchRequest.Nearby(
                        locationQuery = buildSearchQuery(),
                        latitude = locationInfo.latitude,
                        longitude = locationInfo.longitude,
                        locationInfo = searchLocationFilter
                    )
                )
            }
        }

        searchLocationSuggestedView.enableLocationClickListener = { onEnableLocationClicked() }

        searchTipsView.enableLocationClickListener = { onEnableLocationClicked() }

        searchScreenMotionParentContainer.apply {
            shouldShowSearchExperiment =
                shouldShowSearchExperimentUseCase()

            onMaximizedListener = {
                postAnalyticsEvent(AnalyticsEvent.Maximized)
            }
            onMinimizedListener = {
                postAnalyticsEvent(AnalyticsEvent.Minimized)
            }
        }

        // Each filter button logs its own event and then opens the location picker through
        // onLocationPermissionGranted.
        searchFilterView.addFilterClickListener = {
            postAnalyticsEvent(AnalyticsEvent.AddFilter)
            onLocationPermissionGranted()
        }

        searchFilterView.editFilterClickListener = {
            postAnalyticsEvent(AnalyticsEvent.EditFilter)
            onLocationPermissionGranted()
        }
    }

    override fun onDestroy() {
        // On teardown callbacks (pause, stop, destroy) the map is notified before super; on
        // startup callbacks it is notified after super.
        searchResultsMapView.handleEvent(DestroyEvent)
        super.onDestroy()
    }

    override fun onLowMemory() {
        searchResultsMapView.handleEvent(LowMemoryEvent)
        super.onLowMemory()
    }

    override fun onPause() {
        searchResultsMapView.handleEvent(PauseEvent)
        // Saves the list's scroll position on every pause.
        searchResultRecyclerView.savePosition()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        searchResultsMapView.handleEvent(ResumeEvent)
        // The result click listener is rebound on every resume.
        bindResultClickListener()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // The map writes its state into the same bundle, after the activity has written its own.
        searchResultsMapView.handleEvent(SaveInstanceStateEvent(savedInstanceState))
    }

    /**
     * Runs on every return to the foreground, so a new search session and a new map loop are set
     * up each time.
     */
    override fun onStart() {
        super.onStart()

        postAnalyticsEvent(
            AnalyticsEvent.Started(
                if (shouldShowSearchExperimentUseCase()) {
                    AnalyticsEvent.Variation.VARIATION
                } else {
                    AnalyticsEvent.Variation.CONTROL
                }
            )
        )

        // Copied to a local so the null check and the comparisons below work on one stable value.
        val localPermissionState = lastPermissionState

        // Example: the previous start saw DENIED, and the user has since granted location in
        // system settings. The stored suggestion is then cleared to null, so buildSearchQuery and
        // searchLocationFilter run as if none was chosen.
        if (localPermissionState != null &&
            localPermissionState != PermissionState.GRANTED &&
            locationPermissionService.getPermissionState() == PermissionState.GRANTED
        ) {
            setSelectedSearchLocationUseCase.saveSuggestion(null)
        }

        // Recorded after the comparison so the next onStart compares against this start's state.
        lastPermissionState = locationPermissionService.getPermissionState()

        searchResultsMapView.handleEvent(StartEvent)
        setUpMainInteraction()
    }

    override fun onStop() {
        searchResultsMapView.handleEvent(StopEvent)
        super.onStop()
    }

    /**
     * Logs the click position, the typed text and its length (empty and 0 when nothing is typed),
     * and the result type, with CAUSE reported as ENVELOPE. The pastor name is sent only for
     * PASTOR results, and the envelope id and name only for CAUSE results; the others are null. It
     * then hides the keyboard and opens the result through openResultDetail.
     */
    private fun bindResultClickListener() {
        searchResultRecyclerView.setClickListeners { position, result ->
            val session = searchBar.currentTextInput ?: ""
            val sessionLength = searchBar.currentTextInput?.length ?: 0
            val resultType = when (result.resultType) {
                ResultType.DONEE -> AnalyticsEvent.ResultType.DONEE
                ResultType.PASTOR -> AnalyticsEvent.ResultType.PASTOR
                ResultType.CAUSE -> AnalyticsEvent.ResultType.ENVELOPE
            }
            val pastorName =
                if (result.resultType == ResultType.PASTOR) result.officialName else null
            val envelope =
                if (result.resultType == ResultType.CAUSE) result.envelopeId else null
            val envelopeName =
                if (result.resultType == ResultType.CAUSE) result.envelopeName else null

            postAnalyticsEvent(
                AnalyticsEvent.ResultClicked(
                    position = position,
                    resultId = result.id,
                    session = session,
                    sessionLength = sessionLength,
                    resultType = resultType,
                    pastorName = pastorName,
                    envelopeId = envelope,
                    envelopeName = envelopeName,
                    resultName = result.name
                )
            )
            resetSearchUi()
            openResultDetail(result)
        }
    }

    /**
     * Waits for the map to load pins around the last known location, then displays each pin list
     * taken from resultsFlow. The loop runs until the channel closes or activityScope is
     * cancelled. An IllegalArgumentException from display is logged so that one bad list does not
     * end the loop.
     */
    private fun setUpMainInteraction() {
        activityScope.launch {
            val mapReady = searchResultsMapView.loadPins(locationService.getMostRecentLocation())
            for (pins in resultsFlow) {
                try {
                    mapReady.display(pins)
                } catch (ex: IllegalArgumentException) {
                    Logger.e(ex)
                }
            }
        }

        initializeSearch()
    }

    /**
     * Reads the current permission state and runs the suspend overload in lifecycleScope. Errors
     * that the search service reports through the callback show a generic error dialog. An
     * exception thrown while starting also hides the loading view and is logged.
     */
    private fun initializeSearch(shouldForce: Boolean = false) {
        lifecycleScope.launch {
            try {
                initializeSearch(locationPermissionService.getPermissionState(), shouldForce) {
                    showErrorDialog(getString(StringIds.generic_error_message))
                }
            } catch (ex: Throwable) {
                loadingView.visibility = View.GONE
                Logger.e(ex)
                showErrorDialog(getString(StringIds.generic_error_message))
            }
        }
    }

    /**
     * Opens a search session and connects its results to the list, then binds the experiment views
     * and the text listener. Finally it either runs the first search for this activity or repeats
     * a search from the current input and location.
     */
    private suspend fun initializeSearch(
        permissionState: PermissionState,
        shouldForce: Boolean,
        onError: (Throwable) -> Unit
    ) {
        // The second argument is passed as null; errors from the session go to onError.
        searchChannel = searchService.search(
            getDonorIdUseCase(),
            null,
            device.os,
            device.deviceId,
            activityScope
        ) { onError(it) }
        // Results are collected in activityScope, separate from the lifecycleScope coroutine that
        // runs this method.
        activityScope.launch { searchChannel.results.collectSearchResults(this@SearchActivity) }

        loadingView.visibility = View.GONE

        // binds the search experiment views
        if (shouldShowSearchExperimentUseCase()) {
            searchTipsView.setLocationPermissionState(permissionState)
            searchFilterView.bindFilterState(
                locationPermissionState = permissionState,
                location = getSelectedSearchLocationUseCase.getLocationSuggestion()
            )
            // we don't want to show the filter view if the search detail is already shown
            if (!searchScreenMotionParentContainer.isSearchResultDetailVisible()) {
                Logger.d("initializeSearch - will show search filter")
                searchFilterView.visible()
            }
        }

        // Each query typed into the bar is sent as a TextOnly request, combined with the stored
        // suggestion by buildSearchQuery and filtered by searchLocationFilter.
        searchBar.textEntryListener = { query ->
            lifecycleScope.launch {
                searchChannel.searchAction(
                    SearchService.SearchRequest.TextOnly(
                        buildSearchQuery(query),
                        searchLocationFilter
                    )
                )
            }
        }

        // The first search happens once per activity instance, or again when forced after a
        // permission grant; otherwise the search is repeated from the current state.
        val shouldInitialSearch = !hasInitializedSearch || shouldForce
        if (shouldInitialSearch) {
            hasInitializedSearch = true

            // Only "action_default" starts a first search; any other action only sets
            // hasInitializedSearch.
            if (actionLazy == "action_default") {
                when (permissionState) {
                    // With permission granted, the prompt is hidden, the card moves to the middle
                    // and a Nearby search is sent. If no location is known, an error message is
                    // shown and the method returns before hasSearchResults is set.
                    PermissionState.GRANTED -> {
                        searchLocationSuggestedView.gone()
                        searchScreenMotionParentContainer.moveCardToMiddle()

                        val locationInfo = locationService.getMostRecentLocation()
                        if (locationInfo == null) {
                            showErrorMessage(StringIds.search_location_unavailable)
                            return
                        }
                        hasSearchResults = true
                        searchChannel.searchAction(
                            SearchService.SearchRequest.Nearby(
                                locationQuery = buildSearchQuery(),
                                latitude = locationInfo.latitude,
                                longitude = locationInfo.longitude,
                                locationInfo = searchLocationFilter
                            )
                        )
                    }
                    // For any denied state, the empty state is hidden, the enable-location prompt
                    // is shown, the text field is focused and the list is expanded. An empty list
                    // is sent to both the map (through resultsFlow) and the list, so no old
                    // results remain. Any other state does nothing.
                    PermissionState.DENIED_ONCE,
                    PermissionState.DENIED,
                    PermissionState.DENIED_PERMANENTLY -> {
                        searchEmptyStateView.gone()
                        searchLocationSuggestedView.visible()
                        clearSearchInput()
                        searchScreenMotionParentContainer.showSearchResultList()

                        resultsFlow.send(emptyList())
                        searchResultRecyclerView.setItems(emptyList())
                    }
                    else -> {}
                }
            }
        } else {
            // Repeat branch, for example: no location and text "food" sends TextOnly; a location
            // and text "food" sends NearbyText; a location and no text sends Nearby; no location
            // and no text sends nothing.
            val session = searchBar.currentTextInput
            val locationInfo = locationService.getMostRecentLocation()
            when {
                locationInfo == null -> {
                    session?.let {
                        searchChannel.searchAction(
                            SearchService.SearchRequest.TextOnly(
                                buildSearchQuery(session),
                                searchLocationFilter
                            )
                        )
                    }
                }
                session != null -> {
                    searchChannel.searchAction(
                        SearchService.SearchRequest.NearbyText(
                            query = buildSearchQuery(session),
                            latitude = locationInfo.latitude,
                            longitude = locationInfo.longitude,
                            locationInfo = searchLocationFilter
                        )
                    )
                }
                else -> {
                    searchChannel.searchAction(
                        SearchService.SearchRequest.Nearby(
                            locationQuery = buildSearchQuery(),
                            latitude = locationInfo.latitude,
                            longitude = locationInfo.longitude,
                            locationInfo = searchLocationFilter
                        )
                    )
                }
            }

        }
    }

    /**
     * Launches a loop that replaces the list's items with each received batch and returns right
     * away; the loop runs until the channel closes or activityScope is cancelled.
     */
    private suspend fun collectSearchResults(results: ReceiveChannel<List<SearchResult>>) {
        activityScope.launch {
            for (items in results) {
                searchResultRecyclerView.setItems(items)
            }
        }
    }

    /**
     * An id other than "0" opens the donee profile with the result's envelope id and its envelope
     * name wrapped by EntityName.createOrNull. An id of "0" passes the whole result to the giving
     * detail screen.
     */
    internal fun openResultDetail(result: SearchResult) {
        if (result.id != "0") {
            navigationManager.showDoneeProfile(
                activity = this,
                doneeId = result.id,
                envelopeId = result.envelopeId,
                envelopeName = EntityName.createOrNull(result.envelopeName)
            )
        } else {
            navigationManager.showGivingDetail(result, this)
        }
    }

    /**
     * A registered result with an id other than "0" that can receive donations calls
     * startGarviVoForDonee. A registered result that cannot receive donations logs NotEligible and
     * shows an invite dialog whose action opens the donee invite. An unregistered result, or one
     * with id "0", gets the info dialog.
     */
    internal fun handleResultClick(result: SearchResult) {
        if (result.isRegistered && result.id != "0") {
            if (result.canReceiveDonations) {
                navigationManager.startGarviVoForDonee(result.id, null, null, this)
            } else {
                postAnalyticsEvent(
                    AnalyticsEvent.NotEligible(
                        orgName = result.name
                    )
                )
                InviteDoneeDialog(this, result.name) {
                    navigationManager.showDoneeInvite(this, result.id)
                }.show()
            }
        } else {
            showLocationSuggestionDialog(result)
        }
    }

    /**
     * The dialog's action opens the giving detail screen for the same result.
     */
    private fun showLocationSuggestionDialog(result: SearchResult) {
        BasicInfoDialog(this, result.name) {
            navigationManager.showGivingDetail(result, this@SearchActivity)
        }.show()
    }

    /**
     * Logs two events, then branches on the current permission state. DENIED_ONCE and
     * DENIED_PERMANENTLY show a dialog whose positive button opens the app's system settings.
     * Every other state, DENIED included, asks the service to request permission, and the answer
     * goes to onLocationPermissionResult.
     */
    private fun onEnableLocationClicked() {
        postAnalyticsEvent(AnalyticsEvent.EnableLocationTapped)

        postAnalyticsEvent(AnalyticsEvent.LocationPrompt)

        val permState = locationPermissionService.getPermissionState()
        val isSettingsMode = permState == PermissionState.DENIED_ONCE ||
                permState == PermissionState.DENIED_PERMANENTLY

        Logger.d("enable location permission button pressed - current permission state: $permState, isSettingsMode: $isSettingsMode")
        if (isSettingsMode) {
            Logger.d("will show change permissions settings dialog")
            AlertDialog.Builder(this).apply {
                setTitle(StringIds.search_tab_settings_dialog_title)
                setMessage(StringIds.search_tab_settings_dialog_body)
                setPositiveButton(StringIds.search_tab_settings_dialog_action_positive) { d, _ ->
                    d.dismiss()

                    openAppSettings(this@SearchActivity)
                }
                setNegativeButton(StringIds.search_tab_settings_dialog_action_negative) { dialog, _ ->
                    dialog.dismiss()
                }
                create().show()
            }
        } else {
            Logger.d("will try to request location permission")
            locationPermissionService.requestPermission { permissionState, permissionType ->
                onLocationPermissionResult(permissionState, permissionType)
            }
        }
    }

    /**
     * Only GRANTED has an effect: the stored suggestion is cleared and initializeSearch is forced,
     * so the first-search branch runs again with the new state. The permission type is not used.
     */
    fun onLocationPermissionResult(
        permissionState: PermissionState,
        permissionType: LocationPermissionType
    ) {
        Logger.d("on location permission result received: $permissionState")
        if (permissionState == PermissionState.GRANTED) {
            setSelectedSearchLocationUseCase.saveSuggestion(null)
            initializeSearch(true)
        }
    }

    /**
     * Opens the search location picker; both filter buttons call this.
     */
    private fun onLocationPermissionGranted() {
        navigationManager.showSearchLocationPicker(this)
    }

    /**
     * The card is moved to the top at once; focusing the field and expanding the list are posted
     * to the container's handler, so they run after the current message.
     */
    private fun onSearchFocused() {
        postAnalyticsEvent(AnalyticsEvent.SearchFocused)
        searchScreenMotionParentContainer.moveCardToTop()
        searchScreenMotionParentContainer.handler.post {
            clearSearchInput()
            searchScreenMotionParentContainer.showSearchResultList()
        }
    }

    /**
     * When permission is granted, shows tips and hides the enable-location prompt; otherwise hides
     * tips and shows the prompt.
     */
    private fun updateLocationViews() {
        if (locationPermissionService.getPermissionState() == PermissionState.GRANTED) {
            searchTipsView.showTips()
            searchLocationSuggestedView.gone()
        } else {
            searchTipsView.gone()
            searchLocationSuggestedView.visible()
        }
    }

    /**
     * Focuses the text field and lays out the illustration as if the enable button were hidden;
     * resetSearchUi undoes both.
     */
    private fun clearSearchInput() {
        // search bar UX
        searchBar.focusTextField()
        searchLocationSuggestedView.updateIllustrationMargin(enableButtonVisible = false)
    }

    /**
     * A suggestion counts only if it is stored and is not the current location. Example with
     * suggestion query "Springfield": no text gives "Springfield"; text "pizza" gives "pizza" when
     * the param toggle is on, since the place then goes in searchLocationFilter, and "pizza,
     * Springfield" when it is off. Without a counting suggestion the result is the text, or ""
     * when there is none.
     */
    private fun buildSearchQuery(session: String? = null): String {
        val locationSuggestion = getSelectedSearchLocationUseCase.getLocationSuggestion()

        return if (locationSuggestion != null && !locationSuggestion.isCurrentLocation) {
            when {
                session == null -> locationSuggestion.query
                shouldSendSearchParamUseCase() -> session
                else -> "$session, ${locationSuggestion.query}"
            }
        } else {
            session ?: ""
        }
    }

    private val searchLocationFilter: SearchService.LocationInfo?
        get() = if (shouldSendSearchParamUseCase()) {
            getSelectedSearchLocationUseCase.getLocationSuggestion()?.let { locationSuggestion ->
                if (locationSuggestion.isPlaceLocation) {
                    SearchService.LocationInfo(
                        locationSuggestion.city,
                        locationSuggestion.state,
                        locationSuggestion.zipCode
                    )
                } else {
                    null
                }
            }
        } else {
            null
        }

    /**
     * Hides the keyboard and lays out the illustration as if the enable button were visible,
     * reversing clearSearchInput.
     */
    internal fun resetSearchUi() {
        searchBar.hideKeyboard()
        searchLocationSuggestedView.updateIllustrationMargin(enableButtonVisible = true)
    }

    companion object {
        /**
         * Both factories set "action" to "action_default"; the keyboard variant also sets the
         * keyboard_action extra that onCreate checks.
         */
        fun createSearchIntent(from: Context): Intent =
            Intent(from, SearchActivity::class.java).putExtra("action", "action_default")

        fun createKeyboardSearchIntent(
            from: Context
        ): Intent = Intent(from, SearchActivity::class.java).putExtra("action", "action_default")
            .putExtra("keyboard_action", "action_display_keyboard")
    }
}
