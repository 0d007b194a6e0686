/*
 * Shows the given text in a message dialog; SelectYearAction uses it as its success callback.
 */
package com.galdatia.android.presentation.features.home.giving_summary

import app.dialogs.MessageDialog

class ShowMessageCoroutine(val activityInstance: GivingSummaryActivity) : suspend (String) -> Unit {
  override suspend operator fun invoke(text: String) {
    MessageDialog(activityInstance, text).show()
  }
}
