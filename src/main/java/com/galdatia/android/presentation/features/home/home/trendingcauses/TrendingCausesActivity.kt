/*
 * The activity shows trending causes fetched through an interactor and routes bottom-bar tab
 * selections to other screens. In onCreate it sets the layout, posts a screen-view event, wires
 * the tab listener, starts the fetch and hooks the content view's back button to finish(). Tapping
 * a cause posts an analytics event and opens that cause's screen.
 */
package com.galdatia.android.presentation.features.home.home.trendingcauses

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galdatia.android.base.navigation.NavigationManager
import app.interactor.GetIsAuthenticatedInteractor
import app.trending.interactor.GetTrendingCausesInteractor
import app.navigation.model.NavigationItem
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import GeneratedResources.LayoutIds
import GeneratedResources.ViewIds
import analytics.AnalyticsEvent
import org.kodein.di.instance

class TrendingCausesActivity : KtAndroidActivity() {

    companion object {

        fun createIntent(from: Context) = Intent(from, TrendingCausesActivity::class.java)
    }

    /**
     * Used as the screen label for every tab-selected analytics event sent from this activity.
     */
    private val screenName = NavigationItem.HomeItem().title!!
    private val contentView: TrendingCausesContentView by lazyFindView(ViewIds.trending_causes_content_view)
    private val bottomNavigationBar: BottomNavigationBar by lazyFindView(ViewIds.bottom_navigation_bar)

    private val navigationManager: NavigationManager by instance()
    private val getIsAuthenticatedInteractor: GetIsAuthenticatedInteractor by instance()
    private val getTrendingCausesInteractor: GetTrendingCausesInteractor by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_trending_causes)
        postAnalyticsEvent(AnalyticsEvent.ScreenViewed.TrendingCauses)

        bottomNavigationBar.onTabSelectedListener = { tab ->
            postTabSelectedEvent(screenName, tab)
            when (tab) {
                // The authentication check returns asynchronously, so this branch finishes the
                // activity itself inside its callbacks. That is why the shared finish() after the
                // when-block skips ACCOUNT: finishing there would close the activity before the
                // outcome is known.
                BottomNavigationBar.Tab.ACCOUNT -> runInteraction({ getIsAuthenticatedInteractor.isAuthenticated() }, onSuccess = { isAuthenticated ->
                    if (isAuthenticated) {
                        navigationManager.showCheckout(this)
                        finish()
                    } else {
                        // The listener is registered before showHelp launches the next screen, so
                        // that screen's result reaches it. RESULT_OK then opens the card list, and
                        // any result finishes this activity.
                        addActivityResultListener { result ->
                            if (result.resultCode == Activity.RESULT_OK) {
                                navigationManager.showCardList(this)
                            }
                            finish()
                        }
                        navigationManager.showHelp(this)
                    }
                })
                BottomNavigationBar.Tab.SEARCH -> navigationManager.showOnboarding(this)
                BottomNavigationBar.Tab.GIVING -> navigationManager.showGivingSummary(this)
                else -> {}
            }
            if (tab != BottomNavigationBar.Tab.ACCOUNT) finish()
        }

        // The fetch runs after the tab listener is wired. On success the causes go to the content
        // view with a click handler that needs each cause's id.
        runInteraction(
            interactorMethod = { getTrendingCausesInteractor.fetchTrendingCauses() },
            onSuccess = { trendingCauses ->
                contentView.showTrendingCauses(trendingCauses) { id ->
                    postAnalyticsEvent(AnalyticsEvent.TrendingCauseSelected(id))
                    // The activity does not finish here, unlike tab navigation, so going back from
                    // the cause returns to this list.
                    navigationManager.showTrendingCause(this, id)
                }
            }
        )

        contentView.onBackNavigationClick = {
            finish()
        }
    }
}
