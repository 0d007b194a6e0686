/*
 * Adapts home-screen callbacks and runs the steps behind them. Each nested adapter class keeps a
 * reference to a HomeActivity and, when invoked as a function, forwards to one of its handlers or
 * runs a short action on it. The private helpers come in pairs: suspend functions call an
 * interactor taken from the activity, and plain functions act on what comes back by posting
 * analytics, showing a dialog or navigating. invokeWithFlag routes bottom-navigation tab taps
 * using an authorization flag supplied by its caller.
 */
package com.galdatia.android.presentation.features.home.home

import app.activityresult.ActivityResult2
import analytics.AnalyticsEvent
import android.app.Activity
import app.dialogs.ButtonSheetDialog
import app.dialog.DismissActionDialog
import resources.R
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.PlaceOfWorship
import com.galdatia.android.domain.data.RecentGift
import com.galdatia.android.domain.data.TrendingCause
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar

class HomeActivity {

  /**
   * Singleton callback that does nothing, for places that need a () -> Unit but have no action to
   * run.
   */
  object NoOpAction : () -> Unit {
    override fun invoke() = Unit
  }

  class ShowMeClickAdapter(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() = activity.onDrpIntroductionShowMeClicked()
  }
  class WebViewFinishedAdapter(private val activity: HomeActivity) :
    (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) = activity.onWebViewFinishedLoading(isVisible)
  }

  class ReloadAction(private val activity: HomeActivity) : () -> Unit {
    /**
     * The ReloadSettings event is posted before the offline screen is shown, so it is recorded
     * even though navigation follows.
     */
    override operator fun invoke() = with(activity) {
      postAnalyticsEvent(AnalyticsEvent.ReloadSettings)
      navigationManagerOf().showOfflineScreen(this)
    }
  }
  class RecentGiftClickAdapter(private val activity: HomeActivity) :
    (Int, RecentGift) -> Unit {
    override fun invoke(position: Int, recentGiftInstance: RecentGift) =
      activity.onRecentGiftClicked(position, recentGiftInstance)
  }

  class TrendingCauseClickAdapter(val activity: HomeActivity) :
    (TrendingCause) -> Unit {
    override fun invoke(trendingCauseInstance: TrendingCause) =
      activity.onTrendingCauseClicked(trendingCauseInstance)
  }

  class CancelResultHandler(private val activity: HomeActivity) :
    (ActivityResult2) -> Unit {
    /**
     * Only RESULT_OK shows the card list and finishes this activity. Any other result code does
     * nothing, so the user stays on the current screen.
     */
    override fun invoke(it: ActivityResult2) = with(activity) {
      if (it.resultCode == Activity.RESULT_OK) {
        navigationManagerOf().showCardList(this)
        this@with.finish()
      }
    }
  }

  private suspend fun invokeFavoriteToggle(
    isFavorite: Boolean,
    activity: HomeActivity,
    churchId: String
  ) = if (isFavorite) {
    activity.favoriteAndHomeInteractorOf().favoriteDonee(churchId)
  } else {
    activity.favoriteAndHomeInteractorOf().unfavoriteDonee(churchId)
  }

  private suspend fun invokeHomeToggle(
    isFavorite: Boolean,
    activity: HomeActivity,
    church: PlaceOfWorship
  ) = if (isFavorite) {
    activity.favoriteAndHomeInteractorOf().clearHomeDonee()
  } else {
    activity.favoriteAndHomeInteractorOf().setHomeDonee(church.doneeId)
  }

  // Runs once the home toggle has succeeded.
  private fun showHomeToggleResult(isFavorite: Boolean, activity: HomeActivity, church: PlaceOfWorship, doneeId: String) =
    if (isFavorite) {
      activity.postAnalyticsEvent(AnalyticsEvent.SetHomeChurch(doneeId, church.name))
    } else {
      activity.postAnalyticsEvent(AnalyticsEvent.RemoveHomeChurch(doneeId, church.name))
    }.also {
      activity.cancelDonorHomeJobOf()
      ButtonSheetDialog(
        activity,
        titleId = if (church.isTrueHome) {
        R.string.true_home_toggle_title
        } else R.string.home_toggle_title
      ).show()
    }

  private suspend fun fetchDonee(activity: HomeActivity, selectedRecentGift: RecentGift) =
    activity.doneeInteractorOf().getDoneeInfo(
      selectedRecentGift.doneeId
    )

  private fun onDoneeLoaded(activity: HomeActivity, selectedRecentGift: RecentGift, data: Donee) {
    // The giftId comes from the recent gift, not from the loaded donee. The donee is used only to
    // decide whether giving may go ahead.
    if (data.canReceiveDonations) {
      activity.navigationManagerOf().showGivingDetail(
        selectedRecentGift.giftId,
        activity
      )
    } else {
      // When the donee does not accept donations, nothing is navigated to. The user gets the
      // analytics event and a dismiss dialog instead.
      activity.postAnalyticsEvent(AnalyticsEvent.DoneeNotAccepting(data.name))
      DismissActionDialog(activity).show()
    }
  }

  private suspend fun loadEligibility(activity: HomeActivity) =
    activity.isAuthenticatedInteractorOf().execute()

  private fun invokeWithFlag(
    isAuthorized: Boolean,
    activity: HomeActivity,
    it: BottomNavigationBar.Tab
  ) {
    // Each tap posts the tab-selected event, including taps on tabs that the when below ignores.
    activity.postTabSelectedEvent(
      activity.tagOf(),
      it
    )
    // SEARCH and GIVING always navigate and then finish. ACCOUNT depends on isAuthorized. Any
    // other tab produces only the event above.
    when (it) {
      BottomNavigationBar.Tab.SEARCH -> {
        activity.navigationManagerOf().showOnboarding(activity)
        activity.finish()
      }

      BottomNavigationBar.Tab.GIVING -> {
        activity.navigationManagerOf().showGivingSummary(activity)
        activity.finish()
      }

      BottomNavigationBar.Tab.ACCOUNT -> if (isAuthorized) {
        activity.navigationManagerOf().showCheckout(activity)
        activity.finish()
      } else {
        // Unauthorized users get the help screen, and this activity stays open.
        // CancelResultHandler receives the result, and only RESULT_OK moves on to the card list
        // and finishes this activity.
        activity.addActivityResultListener(
          CancelResultHandler(
            activity
          )
        )
        activity.navigationManagerOf().showHelp(activity)
      }

      else -> Unit
    }
  }
}
