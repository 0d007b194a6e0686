/*
 * Handles a yes or no answer about a donee: yes logs the id and name and then navigates for that
 * donee, and no logs the refusal and shows a dismiss dialog.
 */
package com.galdatia.android.presentation.features.home.giving_summary

import analytics.AnalyticsEvent
import app.dialog.DismissActionDialog

class DoneeConfirmAction(val activityInstance: GivingSummaryActivity) : Function3<String, String, Boolean, Unit> {
  override fun invoke(doneeId: String, name: String, confirmed: Boolean): Unit {
    if (confirmed) {
      activityInstance.postAnalyticsEvent(AnalyticsEvent.DoneeConfirmed(doneeId, name))
      // Both optional arguments are passed as null.
      activityInstance.getNavigator().startGarviVoForDonee(doneeId, null, null, activityInstance)
    } else {
      // The not-confirmed event carries only the name, so doneeId goes unused on this branch.
      activityInstance.postAnalyticsEvent(AnalyticsEvent.DoneeNotConfirmed(name))
      DismissActionDialog(activityInstance).show()
    }
    return Unit
  }
}
