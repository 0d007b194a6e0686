/*
 * Records that the DRP announcement was shown and handles its single button. On creation, work on
 * the io dispatcher marks the announcement as displayed and then tracks a shown event. The "got
 * it" handler tracks its own event before passing on to onBackClicked.
 */
package com.galdatia.android.presentation.features.home.home.drp.announcement

import androidx.annotation.Keep
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsReporter
import coroutines.CoroutineDispatchers
import analytics.AnalyticsEvent
import com.galdatia.android.presentation.base.mvvm.BaseViewModel
import com.galdatia.android.domain.usecase.SetDRPAnnouncementDisplayedUseCase
import kotlinx.coroutines.launch

@Keep
class DRPAnnouncementFragmentViewModel(setDRPAnnouncementDisplayedUseCase: SetDRPAnnouncementDisplayedUseCase, postAnalyticsEventUseCase: AnalyticsReporter, coroutineDispatchers: CoroutineDispatchers) :
    BaseViewModel(postAnalyticsEventUseCase,coroutineDispatchers){
    init {
        // Runs once per view model instance, so a retained view model does not mark the
        // announcement or track it again, and viewModelScope cancels the work when the model is
        // cleared.
        viewModelScope.launch(coroutineDispatchers.io) {
            setDRPAnnouncementDisplayedUseCase()
            // The tracking happens after the displayed flag is stored, and it calls the reporter
            // directly instead of going through postAnalyticsEvent.
            postAnalyticsEventUseCase.track(AnalyticsEvent.DrpAnnouncementShown)
        }
    }

    fun onGotItClicked() {
        postAnalyticsEvent(AnalyticsEvent.DrpAnnouncementGotItClicked)
        // The click event is posted before onBackClicked.
        onBackClicked()
    }
}
