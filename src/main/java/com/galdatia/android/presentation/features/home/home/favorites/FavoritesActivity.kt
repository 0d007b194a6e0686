/*
 * Shows the user's favorites as a list. onCreate inflates the layout, wires the bottom bar and
 * back button, then loads favorites through runInteraction with GetFavoritesInteractor. On success
 * it hides the loading view and passes the mapped list items, with click handlers, to
 * FavoritesContentView. Item taps open a donee profile. Give taps either start the giving flow or
 * show a dialog, depending on whether the donee can receive donations.
 */
package com.galdatia.android.presentation.features.home.home.favorites

import analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import app.dialog.DismissActionDialog
import app.donee.list.toListItem
import app.interactor.GetFavoritesInteractor
import navigation.NavigationManager
import org.kodein.di.instance
import resources.LayoutIds
import resources.ViewIds
import app.navigation.model.NavigationItem

class FavoritesActivity : KtAndroidActivity() {
    /**
     * This is read when the activity is constructed; the !! throws if the home item has no title.
     */
    private val screenName: String = NavigationItem.HomeItem().title!!
    /**
     * These views are looked up lazily, so they must not be read before setContentView runs in
     * onCreate.
     */
    private val contentView: FavoritesContentView by lazyFindView(ViewIds.favorites_content_view)
    private val bottomNavigationBar: BottomNavigationBar by lazyFindView(ViewIds.favorites_bottom_navigation_bar)
    private val loadingView: View by lazyFindView(ViewIds.favorites_loading_view)
    private val navigationManager: NavigationManager by di.instance()
    private val getFavoritesInteractor: GetFavoritesInteractor
        by di.instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_favorites)

        // Each tab tap posts a tab event and routes three tabs through NavigationManager. finish
        // runs for every tab, including ones that fall to the else branch, so this screen always
        // closes.
        bottomNavigationBar.onTabSelectedListener = { tab ->
            postTabSelectedEvent(screenName, tab)
            when (tab) {
                BottomNavigationBar.Tab.SEARCH -> navigationManager.showOnboarding(this)
                BottomNavigationBar.Tab.GIVING -> navigationManager.showGivingSummary(this)
                BottomNavigationBar.Tab.ACCOUNT -> navigationManager.showCheckout(this)
                else -> Unit
            }
            finish()
        }
        // The content view's back button closes the activity.
        contentView.onBackNavigationClick = this::finish

        // Loads the favorites, then hides the loading view and shows the list.
        runInteraction(
            interactorMethod = {
                getFavoritesInteractor.getFavorites()
            },
            onSuccess = { items ->
                loadingView.setVisibility(View.GONE)
                contentView.showItems(
                    items = items.map { it.toListItem() },
                    onItemClick = {
                        postAnalyticsEvent(AnalyticsEvent.DoneeProfileOpened)
                        navigationManager.showDoneeProfile(this@FavoritesActivity, it.id)
                    },
                    onGiveButtonClick = {
                        if (it.canReceiveDonations) {
                            // Only donees that can receive donations start the giving flow, which
                            // is passed the donee id and two null arguments.
                            postAnalyticsEvent(AnalyticsEvent.GiveToDoneeTapped)
                            navigationManager.startGarviVoForDonee(
                                it.id,
                                null,
                                null,
                                this@FavoritesActivity
                            )
                        } else {
                            // Other donees log DoneeNotRegistered with their name and get a
                            // dismissable dialog instead.
                            postAnalyticsEvent(AnalyticsEvent.DoneeNotRegistered(organizationName = it.name))
                            DismissActionDialog(this@FavoritesActivity).show()
                        }
                    }
                )
            }
        )
    }

    companion object {
        /**
         * Builds a plain intent for this activity with no extras.
         */
        fun createIntent(from: Context): Intent {
            return Intent(from, FavoritesActivity::class.java)
        }
    }
}
