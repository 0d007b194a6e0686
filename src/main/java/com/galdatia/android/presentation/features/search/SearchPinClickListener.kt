/*
 * Opens the detail sheet for the search result behind a tapped map pin. The pin id picks a result
 * from results, the tap is logged, and the phone number and address are formatted for display. A
 * back-press resolver and a close-button listener are registered together, and either one logs the
 * dismissal and returns to the result list. The result is then mapped into a SearchResultInfo,
 * bound to the detail view and shown.
 */
package com.galdatia.android.presentation.features.search

import app.activityresult.BackPressBehavior
import com.galdatia.android.R
import com.galdatia.android.domain.data.type.DoneeType
import com.galdatia.android.interactor.model.SearchResult
import analytics.AnalyticsEvent
import model.SearchResultInfo
import app.util.formatPhoneNumber

class SearchPinClickListener(private val results: List<SearchResult>, private val activity: SearchActivity) :
      (String) -> Unit {
  override fun invoke(clickedPinId: String) {
    onPinClicked(clickedPinId)
  }

  private fun resetSearchState(activity: SearchActivity) {
    activity.resetSearchUi()
  }

  fun onPinClicked(clickedPinId: String) {
    // The pin id must be the decimal position of the result in results: "2" opens the third
    // result, while "7" with five results returns silently. A non-numeric id makes toInt throw
    // NumberFormatException.
    val result = results.getOrNull(clickedPinId.toInt()) ?: return

    activity.postAnalyticsEvent(AnalyticsEvent.SearchResultSelected(result.id, result.name))

    // A missing phone number becomes an empty string rather than null.
    val phoneNumber = with(result) {
      phoneNumber
          ?.let(::formatPhoneNumber)
          .orEmpty()
    }
    val address = String.format(
        activity.getString(R.string.donee_address_text_format),
        result.streetAddress,
        result.city,
        result.state,
        result.zip
    )
    val detailSheetState: () -> BackPressBehavior = {
      activity.postAnalyticsEvent(AnalyticsEvent.SearchResultDismissed(result.id, result.name))
      // The dispatcher drops this resolver itself (remove = true below); removing it here too
      // would change its list while it iterates.
      activity.searchResultDetailView.closeClickListener = null
      activity.searchScreenMotionParentContainer.showSearchResultList()
      BackPressBehavior(true, true)
    }
    this@SearchPinClickListener.activity.addBackPressResolver(detailSheetState)
    // The close button repeats the resolver's steps but must unregister that resolver itself,
    // because the dispatcher does not remove it on this path.
    activity.searchResultDetailView.closeClickListener = {
      activity.postAnalyticsEvent(AnalyticsEvent.SearchResultDismissed(result.id, result.name))
      this@SearchPinClickListener.activity.removeBackPressHandler(detailSheetState)
      activity.searchResultDetailView.closeClickListener = null
      activity.searchScreenMotionParentContainer.showSearchResultList()
    }
    activity.postAnalyticsEvent(AnalyticsEvent.SearchResultDetailViewed(result.id, result.name))
    activity.searchResultDetailView.bind(
        detail = SearchResultInfo(
            officialName = when (result.resultType) {
              // A pastor result must carry officialName; a null value throws NullPointerException
              // here.
              SearchResult.ResultType.PASTOR -> result.officialName!!
              SearchResult.ResultType.DONEE -> result.name
              SearchResult.ResultType.CAUSE -> result.envelopeName
            },
            doneeName = when (result.resultType) {
              // Only pastor and cause results show a separate donee name; a donee result leaves it
              // null.
              SearchResult.ResultType.PASTOR, SearchResult.ResultType.CAUSE -> result.name
              SearchResult.ResultType.DONEE -> null
            },
            canReceiveDonations = result.canReceiveDonations,
            phoneNumber = phoneNumber,
            address = address,
            officialImageUrl = when (result.resultType) {
              // Donee results swap their two images: logoUrl is shown as the official image and
              // officialImageUrl as the logo, while cause results get no logo.
              SearchResult.ResultType.PASTOR -> result.officialImageUrl
              SearchResult.ResultType.CAUSE, SearchResult.ResultType.DONEE -> result.logoUrl
            },
            logoUrl = when (result.resultType) {
              SearchResult.ResultType.PASTOR -> result.logoUrl
              SearchResult.ResultType.CAUSE -> null
              SearchResult.ResultType.DONEE -> result.officialImageUrl
            },
            category = when (result.doneeType) {
              // Every doneeType other than NON_PROFIT falls to CHURCH.
              DoneeType.NON_PROFIT -> SearchResultInfo.DoneeCategory.NON_PROFIT
              else -> SearchResultInfo.DoneeCategory.CHURCH
            },
            defaultIcon = when (result.resultType) {
              SearchResult.ResultType.PASTOR -> R.drawable.img_default_ministry_pastor
              SearchResult.ResultType.CAUSE, SearchResult.ResultType.DONEE -> when (result.doneeType) {
                // For donee and cause results the placeholder depends on both category and
                // isRegistered, giving four possible icons.
                DoneeType.NON_PROFIT -> if (result.isRegistered) R.drawable.img_default_non_profit else R.drawable.img_net_for_good
                else -> if (result.isRegistered) R.drawable.img_default_ministry else R.drawable.img_pin_badge
              }
            }
        ),
        doneeInfoClickListener = {
          activity.postAnalyticsEvent(AnalyticsEvent.SearchResultOpened(result.id, result.name))
          activity.openResultDetail(result)
        },
        giveButtonClickListener = {
          activity.postAnalyticsEvent(AnalyticsEvent.SearchResultAltActionTapped(result.id, result.name))
          activity.handleResultClick(result)
        },
        phoneNumberClickListener = {
          activity.postAnalyticsEvent(AnalyticsEvent.SearchResultCallTapped(result.id, result.name))
          result.phoneNumber?.let {
            // The call uses the raw number, not the formatted one shown in the sheet; with no
            // number the tap is only logged.
            activity.navigationManager.dialNumber(it, activity)
          }
        }
    )
    activity.searchScreenMotionParentContainer.showSearchResultDetail()
    // The post defers resetSearchUi until after this call returns, so it runs after
    // showSearchResultDetail.
    activity.searchScreenMotionParentContainer.handler.post {
      resetSearchState(this.activity)
    }
  }
}
