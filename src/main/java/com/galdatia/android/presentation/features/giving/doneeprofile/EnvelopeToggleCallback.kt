/*
 * Logs an analytics event with the new checked state each time the shown envelope toggle changes.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import analytics.AnalyticsEvent

class EnvelopeToggleCallback(private val activity: DoneeProfileActivity) : (Boolean) -> Unit {
    override operator fun invoke(isChecked: Boolean) {
        activity.postAnalyticsEvent(AnalyticsEvent.EnvelopeChecked(isChecked))
    }
}
