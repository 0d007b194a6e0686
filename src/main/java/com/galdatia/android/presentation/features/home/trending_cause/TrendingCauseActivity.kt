/*
 * Shows one trending cause, picked by an id passed in the launching intent, and lets the user open
 * a donee profile, start giving to an envelope or switch bottom tabs. createIntent writes the id
 * under the key that the lazy causeId reads back. onCreate styles the window, loads the cause
 * through GetCauseInteractor, and gives the content view a header plus one TrendingCauseEnvelope
 * per envelope, with click callbacks that find the envelope again by id. onStart wires back
 * handling, posts the screen analytics event and installs the tab listener, which asks
 * GetIsAuthenticatedInteractor before it navigates.
 */
package com.galdatia.android.presentation.features.home.trending_cause

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Color.TRANSPARENT
import android.os.Bundle
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
import android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
import app.activityresult.BackPressBehavior
import analytics.AnalyticsEvent
import app.donation.model.Identifier
import app.donation.model.WebUrl
import app.navigation.model.NavigationItem
import app.trending.ui.TrendingCauseEnvelope
import com.galdatia.android.R
import com.galdatia.android.base.navigation.NavigationManager
import app.interactor.GetCauseInteractor
import app.interactor.GetIsAuthenticatedInteractor
import com.galdatia.android.model.valueobjects.EntityName
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import org.kodein.di.instance

class TrendingCauseActivity : KtAndroidActivity() {

    /**
     * title!! is evaluated once, when the activity is constructed, so a null title throws
     * NullPointerException before onCreate runs; the value becomes the requestTag of every
     * tab-selected event.
     */
    private val requestTag: String = NavigationItem.HomeItem().title!!
    private val contentView: TrendingCauseContentView by lazyFindView(R.id.trending_cause_content_view)
    private val bottomNavigationBar: BottomNavigationBar by lazyFindView(R.id.bottom_navigation_bar)
    private val navigationManager: NavigationManager by di.instance()
    private val getIsAuthenticatedInteractor: GetIsAuthenticatedInteractor by di.instance()
    private val getCauseInteractor: GetCauseInteractor by di.instance()

    /**
     * The extra is read only on first access, inside the interactor lambda in onCreate, so a
     * missing extra throws IllegalArgumentException at that point rather than when the intent is
     * built.
     */
    private val causeId: String by lazy {
        intent.getStringExtra(cause_id) ?: throw IllegalArgumentException("causeId EXTRA was not passed")
    }

    companion object {
        /**
         * This is the extra key that both createIntent and causeId use, so changing it in only one
         * of them breaks the hand-off.
         */
        private const val cause_id: String = "cause_id"

        /**
         * Callers should start the screen through this method, because any intent that lacks the
         * extra makes causeId throw.
         */
        fun createIntent(from: Context, causeId: String): Intent {
            return Intent(from, TrendingCauseActivity::class.java).putExtra(cause_id, causeId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trending_cause)

        // Transparent status bar with dark icons, content laid out behind it
        val currentWindow = window
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets
        // the statusBarColor set below take effect.
        currentWindow.clearFlags(FLAG_TRANSLUCENT_STATUS)
        currentWindow.addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        currentWindow.decorView.systemUiVisibility = SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        currentWindow.statusBarColor = TRANSPARENT

        // onSuccess captures cause, so the item and give callbacks look the envelope up in the
        // same list that built the items. first throws NoSuchElementException when no id matches,
        // and with duplicate ids the earliest envelope wins. An item tap posts DoneeSelectedEvent
        // before it shows the donee profile. A give tap passes the two unnamed arguments as null
        // and reuses the selected id as envelopeId.
        runInteraction(
            interactorMethod = { getCauseInteractor.getCause(causeId) },
            onSuccess = { cause ->
                contentView.setHeader(cause)
                contentView.setItems(
                    items = cause.envelopes.map { envelopes ->
                        TrendingCauseEnvelope(
                            id = envelopes.id,
                            heading = envelopes.name,
                            subheading = envelopes.doneeName,
                            canReceiveDonations = envelopes.doneeCanReceiveDonations,
                            showAsRegistered = envelopes.doneeIsRegistered,
                            body = envelopes.doneeLocality,
                            imageUrl = WebUrl.createOrNull(envelopes.doneeImageUrl),
                            type = envelopes.doneeType,
                            description = Identifier.createOrNull(envelopes.description),
                            coverImage = WebUrl.createOrNull(envelopes.coverImage),
                            profileImage = WebUrl.createOrNull(envelopes.profileImage)
                        )
                    },
                    onItemClick = { selectedEnvelopeId ->
                        val envelopes = cause.envelopes.first { it.id == selectedEnvelopeId }
                        postAnalyticsEvent(
                            AnalyticsEvent.DoneeSelectedEvent(
                                doneeId = envelopes.doneeId,
                                doneeName = envelopes.doneeName,
                                envelopeId = envelopes.id,
                                envelopeName = envelopes.name
                            )
                        )
                        navigationManager.showDoneeProfile(
                            activity = this,
                            doneeId = envelopes.doneeId,
                            envelopeId = envelopes.id,
                            envelopeName = EntityName.createOrNull(envelopes.name)
                        )
                    },
                    onCloseListener = { navigateBack() },
                    onGiveButtonClick = { selectedEnvelopeId ->
                        val envelopes = cause.envelopes.first { it.id == selectedEnvelopeId }
                        navigationManager.startGarviVoForDonee(
                            doneeId = envelopes.doneeId,
                            null,
                            null,
                            activity = this,
                            envelopeId = selectedEnvelopeId,
                            envelopeInfo = EntityName.createOrNull(envelopes.name)
                        )
                    },
                    doneeNamePrefix = getString(R.string.trending_cause_title)
                )
            }
        )
    }

    override fun onStart() {
        super.onStart()
        // The content view's back button and the system back press both end in navigateBack, so
        // the two paths leave the screen the same way.
        contentView.onBackNavigationClick = { navigateBack() }
        addBackPressResolver {
            navigateBack()
            BackPressBehavior(true, true)
        }
        // This runs on every onStart, so coming back to this screen from another activity logs the
        // screen event again.
        postAnalyticsEvent(AnalyticsEvent.TrendingCauseScreenEvent)
        // Authentication is checked on every tab tap. The tab event is posted only after that
        // check succeeds, and finish() then runs for every tab, so this screen leaves the back
        // stack; a signed-out Account tap finishes once the sign-in screen answers.
        bottomNavigationBar.onTabSelectedListener = { tab ->
            runInteraction(
                interactorMethod = { getIsAuthenticatedInteractor.isAuthenticated() },
                onSuccess = { isAuth ->
                    postTabSelectedEvent(
                        requestTag = requestTag,
                        tab = tab
                    )
                    when (tab) {
                        // isAuth makes no difference for HOME, SEARCH and GIVING; only ACCOUNT
                        // branches on it.
                        BottomNavigationBar.Tab.HOME ->
                            navigationManager.showCardList(this)

                        BottomNavigationBar.Tab.SEARCH ->
                            navigationManager.showOnboarding(this)

                        BottomNavigationBar.Tab.GIVING ->
                            navigationManager.showGivingSummary(this)

                        BottomNavigationBar.Tab.ACCOUNT ->
                            when {
                                // When the user is signed in, checkout opens at once and the
                                // finish() below closes this screen.
                                isAuth ->
                                    navigationManager.showCheckout(this)

                                else ->
                                    addActivityResultListener {
                                        // The listener is registered before showHelp starts that
                                        // screen, so its result reaches this listener; RESULT_OK
                                        // also opens the card list.
                                        if (it.resultCode == RESULT_OK) {
                                            navigationManager.showCardList(this)
                                        }
                                        // finish() runs for any result code, so backing out of the
                                        // help screen still closes this one.
                                        finish()
                                    }
                                    .also { navigationManager.showHelp(this) }
                            }
                    }
                    if (tab != BottomNavigationBar.Tab.ACCOUNT || isAuth) finish()
                }
            )
        }
    }
}
