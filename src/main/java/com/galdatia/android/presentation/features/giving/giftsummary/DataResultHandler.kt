/*
 * On an OK result, replaces the activity's contribution items with the contribution list read from
 * the returned intent. Other result codes are ignored.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import android.app.Activity.RESULT_OK
import app.activityresult.ActivityResult as ActivityResult2
import com.galdatia.android.presentation.features.giving.data.getContributions

class DataResultHandler(
    private val activity: GiftSummaryActivity
) : (ActivityResult2) -> Unit {

    override fun invoke(result: ActivityResult2) = handleResult(result)

    private fun handleResult(result: ActivityResult2) {
        if (result.resultCode == RESULT_OK) {
            // If the intent or its list is null, requireNotNull throws rather than clearing the
            // items.
            activity.contribution.setItems(
                newValue = requireNotNull(result.data?.getContributions())
            )
        }
    }
}
