/*
 * Shows the amount-entry layout and turns what happens on it into an activity result. The screen's
 * own back control and the system back press both end with RESULT_CANCELED. A submit posts an
 * AmountEntered analytics event and ends with RESULT_OK, putting the amount into the result Intent
 * through putCustomAmount. All listeners are wired in onCreate after setContentView, because
 * contentView is looked up lazily from that layout.
 */
package com.galdatia.android.presentation.features.giving.enteramount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.activityresult.BackPressBehavior
import analytics.AnalyticsEvent
import com.galdatia.android.GeneratedResources.LayoutIds
import com.galdatia.android.GeneratedResources.ViewIds
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.giving.data.putCustomAmount

/** Prompts the user to enter an amount with which they wish to donate. */
class EnterAmountActivity : KtAndroidActivity() {

  private val contentView by lazyFindView<EnterAmountContentView>(ViewIds.enter_amount_view)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(LayoutIds.enter_amount_activity)
    contentView.setBackNavigationListener {
      setResult(RESULT_CANCELED)
      finish()
    }
    // The system back press leaves the same cancelled result as the on-screen back control, so
    // callers see one outcome for both.
    addBackPressResolver {
      setResult(RESULT_CANCELED)
      finish()
      BackPressBehavior(true, true)
    }
    contentView.setOnSubmitListener { enteredAmount ->
      postAnalyticsEvent(AnalyticsEvent.AmountEntered(enteredAmount.toString()))
      setResult(RESULT_OK, Intent().putCustomAmount(enteredAmount))
      finish()
    }
  }

  /**
   * Posted in onStart rather than onCreate, so the event fires each time the screen becomes
   * visible again, not just once when it is created.
   */
  override fun onStart() {
    super.onStart()
    postAnalyticsEvent(AnalyticsEvent.ScreenShown)
  }

  companion object {
    const val MAX_DIGITS = 8

    fun createIntent(from: Context): Intent {
      return Intent(from, EnterAmountActivity::class.java)
    }
  }
}
