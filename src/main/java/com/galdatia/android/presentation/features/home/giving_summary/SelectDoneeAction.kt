/*
 * Logs a donee selection, then opens the profile of the first donee in the list whose id matches.
 */
package com.galdatia.android.presentation.features.home.giving_summary

import analytics.AnalyticsEvent
import com.galdatia.android.domain.data.Donee

class SelectDoneeAction(val activityInstance: GivingSummaryActivity, private val donees: List<Donee>) : Function2<String, String, Unit> {
  override fun invoke(doneeId: String, name: String): Unit {
    // The event is posted before the lookup, so it is sent even when no donee matches.
    activityInstance.postAnalyticsEvent(AnalyticsEvent.SelectDonee(doneeId, name))
    val navigator = activityInstance.getNavigator()
    val iterator = donees.iterator()
    while (iterator.hasNext()) {
      val element = iterator.next()
      if (element.getId() == doneeId) {
        navigator.showDoneeProfile(activityInstance, element.getId())
        return Unit
      }
    }
    // This is reached only when no id matches, for example doneeId "c" with donees "a" and "b"; an
    // empty list always ends here.
    throw NoSuchElementException("Collection contains no element matching the predicate.")
  }
}
