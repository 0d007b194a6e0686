/*
 * Lists the user's recurring contributions and reloads them each time the screen resumes. onCreate
 * inflates the layout and routes the content view's tab, search, back and edit callbacks to
 * NavigationManager. onResume clears the list and runs the interactor, which leads to showing
 * either the empty message or rows built by buildListItem. An edit registers a result listener and
 * then opens the memo screen, and a RESULT_OK result shows a toast.
 */
package com.galdatia.android.presentation.features.profile.recurring

import analytics.AnalyticsEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui2.cardBrandIconResAlt
import app.ui2.maskDigitsForDisplay
import com.galdatia.android.base.navigation.NavigationManager
import app.interactor.RecurringContributionsInteractor as GetRecurringContributionsInteractor
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.profile.recurring.edit.fragment.EditRecurringFragmentViewModel
import com.galdatia.android.presentation.features.profile.view.RecurringListView
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import app.format.formatLocalDate
import logging.Logger
import app.util.formatMoney
import org.kodein.di.instance
import res.R
import app.navigation.model.NavigationItem
import app.ui.fadeIn
import app.ui.fadeOutAndHide

class RecurringActivity : KtAndroidActivity() {
    private val contentView: RecurringContentView by lazyFindView(R.id.content_view)
    private val navigationManager by instance<NavigationManager>()
    private val getRecurringInteractor by instance<GetRecurringContributionsInteractor>()
    /**
     * The ProfileItem title is sent with every tab-selected analytics event, and the !! throws
     * while the activity is constructed if that title is null.
     */
    val uniqueId: String = NavigationItem.ProfileItem().title!!
    /**
     * Read lazily so resources are touched only once the activity is attached, and indexes 0..4
     * stand for frequency codes 1..5.
     */
    private val frequencyLabels by lazy { resources.getStringArray(R.array.frequency_names) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recurring)
        // HOME and SEARCH open another screen and finish this one, GIVING keeps this screen
        // underneath, ACCOUNT only finishes, and any other tab does nothing.
        contentView.onNavigationTabClick = { tab ->
            postTabSelectedEvent(uniqueId, tab)
            when (tab) {
                BottomNavigationBar.Tab.HOME -> {
                    navigationManager.showCardList(this)
                    finish()
                }
                BottomNavigationBar.Tab.GIVING -> navigationManager.showGivingSummary(this)
                BottomNavigationBar.Tab.SEARCH -> {
                    navigationManager.showOnboarding(this)
                    finish()
                }
                BottomNavigationBar.Tab.ACCOUNT -> {
                    finish()
                }
                else -> Unit
            }
        }
        contentView.onSearchOrganizationClick = {
            navigationManager.showOnboarding(this)
            finish()
        }
        contentView.backNavigation.setOnBackClickListener { finish() }
        contentView.recurringListView.setEditClickListener { recurringId, organizationName ->
            postAnalyticsEvent(AnalyticsEvent.EditRecurringTapped(recurringId))
            // The listener is added before showMemo is called, and only a RESULT_OK result shows
            // the update toast.
            addActivityResultListener { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    contentView.toastView.showFor(getString(R.string.recurring_info_updated_toast))
                }
            }
            navigationManager.showMemo(this, recurringId)
        }
    }

    override fun onPause() {
        super.onPause()
        // Zero for both animations removes the transition when leaving this screen.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        // Because onResume runs on every return, such as after editing, clearing first keeps old
        // rows from showing while the reload runs.
        contentView.recurringListView.setItems(emptyList())
        runInteraction(
            interactorMethod = { getRecurringInteractor.getRecurringContributions() },
            onComplete = { contentView.pageLoadProgressBar.fadeOutAndHide() },
            onSuccess = { donations ->
                if (donations.isEmpty()) {
                    // An empty result leaves the list cleared by the step above.
                    contentView.emptyMessage.fadeIn()
                } else {
                    contentView.emptyMessage.fadeOutAndHide()
                    contentView.recurringListView.setItems(
                        donations.map(::buildListItem)
                    )
                }
            }
        )
    }

    override fun onStart() {
        super.onStart()
        // Sent in onStart, so it fires once per start rather than on every resume.
        postAnalyticsEvent(AnalyticsEvent.RecurringScreenViewed)
    }

    /**
     * Builds display strings: the envelopes' total formatted as money inside recurring_amount, a
     * masked card number, a brand icon and the formatted next run date.
     */
    private fun buildListItem(contribution: GetRecurringContributionsInteractor.RecurringContribution): RecurringListView.ViewableRecurringContribution {
        val donation = contribution.recurringDonation

        return RecurringListView.ViewableRecurringContribution(
            id = donation.id,
            doneeName = donation.doneeName,
            amount = getString(
                R.string.recurring_amount,
                EditRecurringFragmentViewModel.totalAmount(contribution.recurringDonation.envelopes)
                    .formatMoney()
            ),
            maskedCardNumber = maskDigitsForDisplay(contribution.paymentInstrumentAccountNumber),
            cardImage = contribution.paymentInstrumentCardBrand.cardBrandIconResAlt(),
            frequency = frequencyLabels.let { labels ->
                donation.frequencyCode.toInt().let { frequencyIndex ->
                    when (frequencyIndex) {
                        in 1..5 -> labels[frequencyIndex - 1]
                        else -> {
                            // Codes 1..5 pick labels[code - 1], so code 3 gives the third label.
                            // Other codes, such as 0 or 6, are logged and leave the frequency
                            // blank. A non-numeric code throws in toInt before this point.
                            Logger.error("invalid frequency index in recurring info: $frequencyIndex")
                            ""
                        }
                    }
                }
            },
            dateInfo = donation.nextRunDate.formatLocalDate(),
        )
    }

    companion object {
        fun createIntent(from: Context) = Intent(from, RecurringActivity::class.java)
    }
}
