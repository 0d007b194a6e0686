/*
 * Gives the reminders screen one handler per tab. Home, giving and search go through the base
 * class's navigateOnTabClick, while the account tab takes a different path.
 */
package com.galdatia.android.presentation.features.profile.reminders

import androidx.annotation.Keep
import app.navigation.model.NavigationItem
import com.galdatia.android.presentation.base.mvvm.BaseViewModel
import app.analytics.AnalyticsReporter as PostAnalyticsEventUseCase
import coroutines.CoroutineDispatchers

@Keep
class RemindersActivityViewModel(
    postAnalyticsEventUseCase: PostAnalyticsEventUseCase, dispatchers: CoroutineDispatchers
) : BaseViewModel(postAnalyticsEventUseCase, dispatchers) {

    fun onTabHomeSelected() {
        navigateOnTabClick(NavigationItem.HomeItem())
    }

    fun onTabAccountSelected() {
        // Writes BackItem straight into navigationEvent, skipping navigateOnTabClick.
        navigationEvent.value = NavigationItem.BackItem
    }

    fun onTabGivingSelected() {
        navigateOnTabClick(NavigationItem.YourGivingItem())
    }

    fun onTabSearchSelected() {
        navigateOnTabClick(NavigationItem.SearchItem())
    }
}
