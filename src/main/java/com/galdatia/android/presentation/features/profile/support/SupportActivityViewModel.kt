/*
 * Maps tab taps on the support activity to navigation items. Search, giving and home go through
 * navigateOnTabClick, while the account tab sets BackItem directly on navigationEvent, and the
 * activity leaves BackItem to its base navigate.
 */
package com.galdatia.android.presentation.features.profile.support

import androidx.annotation.Keep
import app.analytics.AnalyticsReporter
import coroutines.CoroutineDispatchers
import app.navigation.model.NavigationItem
import com.galdatia.android.presentation.base.mvvm.BaseViewModel

@Keep
class SupportActivityViewModel(
    postAnalyticsEventUseCase: AnalyticsReporter,
    dispatchers: CoroutineDispatchers
) : BaseViewModel(postAnalyticsEventUseCase, dispatchers) {

    fun onTabSearchSelected() {
        navigateOnTabClick(NavigationItem.SearchItem())
    }

    fun onTabGivingSelected() {
        navigateOnTabClick(NavigationItem.YourGivingItem())
    }

    fun onTabHomeSelected() {
        navigateOnTabClick(NavigationItem.HomeItem())
    }

    fun onTabAccountSelected() {
        navigationEvent.value = NavigationItem.BackItem
    }

}
