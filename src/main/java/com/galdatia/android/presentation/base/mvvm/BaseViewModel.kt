/*
 * Turns navigation, back presses and errors into one-shot events on SingleLiveEvent streams, and
 * sends analytics through the injected reporter. navigateOnTabClick compares the destination title
 * with the name last given to setTabScreenName. A screen must call setTabScreenName first, or the
 * tab event reports "Unknown" as its origin.
 */
package com.galdatia.android.presentation.base.mvvm

import analytics.AnalyticsEvent
import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.model.GivingResult
import app.navigation.model.NavigationItem
import app.analytics.AnalyticsReporter

@Keep
open class BaseViewModel(
    protected val postAnalyticsEventUseCase: AnalyticsReporter,
    protected val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    val navigationEvent: SingleLiveEvent<NavigationItem> = SingleLiveEvent<NavigationItem>()
    val errorEvent: SingleLiveEvent<GivingResult.Error<*>> =
        SingleLiveEvent<GivingResult.Error<*>>()

    /**
     * Only setTabScreenName changes this field, not navigateOnTabClick. Without a new call, every
     * later tab event keeps the same fromScreen.
     */
    private var tabScreenName: String = "Unknown"

    fun handleError(errorResource: GivingResult.Error<*>) {
        errorEvent.postValue(errorResource)
    }

    fun navigate(navEvent: NavigationItem) {
        navigationEvent.postValue(navEvent)
    }

    fun navigateOnTabClick(navEvent: NavigationItem) {
        // Tapping the tab you are on sends no analytics but still navigates. For example, with
        // "Home" stored and a "Home" title, nothing is tracked.
        if (tabScreenName != navEvent.title) {
            postAnalyticsEvent(
                AnalyticsEvent.TabNavigation(
                    fromScreen = tabScreenName,
                    nextScreen = navEvent.title
                )
            )
        }
        navigationEvent.postValue(navEvent)
    }

    fun onBackClicked() {
        navigationEvent.postValue(NavigationItem.BackItem)
    }

    fun postAnalyticsEvent(analyticsEvent: AnalyticsEvent) {
        // Posting is not cancelled when the view model scope is cleared
        viewModelScope.launch(coroutineDispatchers.io() + NonCancellable) {
            postAnalyticsEventUseCase.track(analyticsEvent)
        }
    }

    fun setTabScreenName(name: String) {
        tabScreenName = name
    }
}
