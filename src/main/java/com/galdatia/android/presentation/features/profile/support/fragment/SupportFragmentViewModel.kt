/*
 * Records an analytics event for each support action before emitting the matching navigation item,
 * which SupportFragment turns into a URL to open.
 */
package com.galdatia.android.presentation.features.profile.support.fragment

import androidx.annotation.Keep
import app.analytics.AnalyticsReporter
import coroutines.CoroutineDispatchers
import analytics.AnalyticsEvent
import app.navigation.model.NavigationItem
import com.galdatia.android.presentation.base.mvvm.BaseViewModel

@Keep
class SupportFragmentViewModel(
    postAnalyticsEventUseCase: AnalyticsReporter,
    dispatchers: CoroutineDispatchers
) : BaseViewModel(postAnalyticsEventUseCase, dispatchers) {

    /**
     * Runs once per view model instance, so the screen-viewed event is not posted again while the
     * instance is kept across configuration changes.
     */
    init {
        postAnalyticsEvent(AnalyticsEvent.SupportScreenViewed)
    }

    /**
     * Each handler posts its event before navigating; the fragment's navigate decides which URL
     * the item opens.
     */
    fun openSupportFAQ() {
        postAnalyticsEvent(AnalyticsEvent.SupportFaqClicked)
        navigate(NavigationItem.FaqItem())
    }
    fun openFacebook() {
        postAnalyticsEvent(AnalyticsEvent.SupportFacebookClicked)
        navigate(NavigationItem.FacebookItem())
    }
    fun openRateUs() {
        postAnalyticsEvent(AnalyticsEvent.SupportRateUsClicked)
        navigate(NavigationItem.RateAppItem())
    }
    fun openSupportContact() {
        postAnalyticsEvent(AnalyticsEvent.SupportContactClicked)
        navigate(NavigationItem.ContactSupportItem())
    }
    fun openSupportTOS() {
        postAnalyticsEvent(AnalyticsEvent.SupportTosClicked)
        navigate(NavigationItem.TermsOfServiceItem())
    }
}
