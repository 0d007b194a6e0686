/*
 * Shows a donor's giving history as one tab per year, with a receipt view for each item and an
 * export action for the year being shown. onCreate wires the navigation and item handlers and
 * fetches the accounts. Only on success does it load the yearly donations in a coroutine and fill
 * the year pager and its tabs. A map from year text to "has donations" is shared by the first
 * setup and the tab listener, which both decide whether the export button shows and which year it
 * exports. Extra items are fetched in pages as a year's list nears its end, and export results are
 * passed back through setResult.
 */
package com.galdatia.android.presentation.features.profile.history

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsEvent
import app.format.formatLocalDate
import app.format.getCurrentYear
import app.navigation.model.NavigationItem
import app.ui.fadeIn
import app.ui.fadeOutAndHide
import app.util.formatMoney
import com.galdatia.android.R
import com.galdatia.android.base.navigation.NavigationManager
import com.galdatia.android.domain.data.Donation
import com.galdatia.android.domain.usecase.GetAnnualDonationsListUseCase
import app.interactor.GetMoreHistoryInteractor
import app.interactor.GetMultipleAccountsInteractor
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.profile.AccountNavigationManager
import com.galdatia.android.presentation.features.profile.view.HistoryListView
import com.galdatia.android.presentation.features.profile.view.HistoryYearPager
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import org.kodein.di.instance

class HistoryActivity : KtAndroidActivity() {

    /**
     * Sent with every bottom-tab tap to postTabSelectedEvent. The !! throws while the activity is
     * being built if that navigation item has no title.
     */
    val pageTag: String = NavigationItem.ProfileItem().title!!

    /**
     * Read once, on first use. When the intent has no giving-year extra (createIntent adds it only
     * for a non-null givingYear), this is the current year, which may not be in the list.
     */
    private val extraYear: Int by lazy {
        intent.getIntExtra("extra_giving_year", getCurrentYear())
    }

    private val contentView by lazyFindView<HistoryContentView>(R.id.history_content)

    /**
     * Kodein instance delegates are resolved when first used, not when the activity is
     * constructed.
     */
    private val getMoreHistoryInteractor by instance<GetMoreHistoryInteractor>()
    private val getAnnualDonationsListUseCase by instance<GetAnnualDonationsListUseCase>()
    private val getMultipleAccountsInteractor by instance<GetMultipleAccountsInteractor>()
    private val navigationManager by instance<NavigationManager>()
    private val accountNavigationManager by instance<AccountNavigationManager>()
    private val sharedPreferences by instance<SharedPreferences>()

    /**
     * Passing zero for both animations turns off the transition played as this screen leaves.
     */
    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)
    }

    /**
     * Runs on every start, so returning from a receipt or from export posts the view event again.
     */
    override fun onStart() {
        super.onStart()
        postAnalyticsEvent(AnalyticsEvent.HistoryScreenViewed)
    }

    /**
     * setOnClickListener keeps a single listener, so each call replaces the last one and the most
     * recently bound year is the one exported.
     */
    fun bindExportButton(year: Int) {
        contentView.exportButton.setOnClickListener { btn ->
            onExportClicked(year, btn)
        }
    }

    /**
     * The result listener is added before export starts. If export returns data, that intent
     * becomes this screen's result with RESULT_OK. A missing incomplete-profile extra is passed on
     * as an empty string.
     */
    private fun onExportClicked(year: Int, view: View) {
        postAnalyticsEvent(AnalyticsEvent.ExportHistory)
        addActivityResultListener { exportHistoryActivityResult ->
            if (exportHistoryActivityResult.data != null) {
                setResult(RESULT_OK, exportHistoryActivityResult.data)
            }
        }

        val incompleteProfileKey = intent.getStringExtra("extra_incomplete_profile_key")
        accountNavigationManager.startHistoryExport(year, this, "extra_donor_name", incompleteProfileKey ?: "")
    }

    /**
     * Only a returned intent with the extra set to false acts. The default of true means an intent
     * without it leaves the screen as it is. In that case the empty-history message and all years
     * are cleared, and the result becomes RESULT_CANCELED.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            val showDuplicateCta = data.getBooleanExtra("show_duplicate_acccount_cta", true)
            if (!showDuplicateCta) {
                contentView.hideEmptyHistoryMessage()
                contentView.historyYearPager.clearYears()
                setResult(RESULT_CANCELED, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        // Search, home and giving each open their screen. Every tab tap, including any other tab,
        // then closes this screen.
        contentView.onNavigationTabClick = {
            postTabSelectedEvent(pageTag, it)
            when (it) {
                BottomNavigationBar.Tab.SEARCH -> navigationManager.showOnboarding(this)
                BottomNavigationBar.Tab.HOME -> navigationManager.showCardList(this)
                BottomNavigationBar.Tab.GIVING -> navigationManager.showGivingSummary(this)
                else -> {
                    // do nothing
                }
            }
            finish()
        }
        contentView.backNavigation.setOnBackClickListener { finish() }
        // Each item tap is logged and then opens that item's receipt.
        contentView.historyYearPager.setHistoryItemClickListener {
            postAnalyticsEvent(AnalyticsEvent.HistoryItemSelected(it))
            navigationManager.showReceipt(this, it)
        }

        // Donations load only from onSuccess, so nothing past the accounts fetch happens unless it
        // succeeds. The prompt needs all four checks. For example, two sign-in types, no "don't
        // ask again" flag, no merge request and fewer than three donations show it. One sign-in
        // type hides it.
        runInteraction(
            interactorMethod = { getMultipleAccountsInteractor.getAccounts() },
            onSuccess = { accounts ->
                val signInTypesList = accounts.signInTypes
                val shouldShowDuplicateAccountCta =
                    signInTypesList.size > 1
                            && !sharedPreferences.getBoolean("shared_pref_merge_account_dont_ask_again", false)
                            && !accounts.mergeRequestSubmitted
                            && accounts.hasLessThanThreeDonations

                if (shouldShowDuplicateAccountCta) {
                    contentView.showEmptyHistoryMessage()
                    contentView.setOnDuplicateAccountsCtaLinkClick {
                        accountNavigationManager.showMergeAccounts(this, signInTypesList)
                    }
                    // The pager is put into its loading state only when the duplicate-account
                    // prompt is shown.
                    contentView.historyYearPager.setLoadingState(true)
                }
                lifecycleScope.launch {
                    val annualDonations = getAnnualDonationsListUseCase.execute()
                    // Keys are year strings because the tab listener reads the year back from the
                    // tab text. If a year appears twice, associate keeps the later entry.
                    val annualDonationsMappedToYears = annualDonations.associate { yearDonations ->
                        val year = yearDonations.annualDonationSummary.year
                        year.toString() to yearDonations.annualDonationSummary.run { count > 0 }
                    }

                    if (annualDonations.isNotEmpty()) {
                        // The year of the tab shown first (the requested year, else the list's first), as below.
                        val initialYear = annualDonations.map { it.annualDonationSummary.year }.let { if (extraYear in it) extraYear else it[0] }
                        // Export shows for the year shown only when that year has at least one
                        // donation.
                        if (annualDonationsMappedToYears[initialYear.toString()] == true) {
                            contentView.showExportButton()
                        } else {
                            contentView.hideExportButton()
                        }
                        // The button starts bound to the year shown. Each tab selection binds it
                        // again to that tab's year.
                        bindExportButton(initialYear)

                        // With four or more years the tabs scroll. With three or fewer they keep
                        // the layout's tab mode.
                        if (annualDonations.size > 3) {
                            contentView.historyTabs.tabMode = TabLayout.MODE_SCROLLABLE
                        }
                        // Same choice as initialYear. For years [2024, 2023, 2022], an extraYear
                        // of 2023 gives index 1. An extraYear of 2019 gives -1, so tab 0 (2024) is
                        // used.
                        var defaultTab = annualDonations.indexOfFirst {
                            val year = it.annualDonationSummary.year
                            year == extraYear
                        }
                        // fall back to the first year if the requested year is not in the list
                        if (defaultTab == -1) defaultTab = 0

                        // One page per year in list order, each with its formatted total and
                        // items. hasGifts is true when the summary count is above zero.
                        contentView.historyYearPager.setYears(annualDonations.map {
                            HistoryYearPager.HistoryYear(
                                year = it.annualDonationSummary.year,
                                totalAmount = getString(
                                    R.string.format_yearly_donations_total_column,
                                    it.annualDonationSummary.total.formatMoney()
                                ),
                                items = it.donations.map { item ->
                                    buildHistoryItem(item)
                                },
                                hasGifts = it.annualDonationSummary.count > 0
                            )
                        }, defaultTab)

                        // A second way into the merge-accounts flow, shown by the pager itself,
                        // using the same sign-in types.
                        contentView.historyYearPager.setDuplicateAccountCtaClickListener {
                            accountNavigationManager.showMergeAccounts(this@HistoryActivity, signInTypesList)
                        }

                        contentView.historyYearPager.fadeIn()
                        contentView.historyTabs.fadeIn()

                        // Loads more history of a year once the list is scrolled close to its end
                        class ScrollListener(val page: Int) {
                            // The arguments are the year page, the last visible item's position,
                            // that year's item count and an id passed as lastId. A fetch starts
                            // when fewer than five items remain. With 20 items, position 16 leaves
                            // 4 and fetches, while position 15 leaves 5 and does not.
                            val onScroll: (Int, Int, Int, Long) -> Unit = { yearPosition, historyItemPosition, yearItemsCount, lastId ->
                                if (yearItemsCount - historyItemPosition < 5) {
                                    // Each listener passes the page number it was built with to
                                    // getMoreHistory.
                                    runInteraction(
                                        interactorMethod = {
                                            getMoreHistoryInteractor.getMoreHistory(
                                                yearPosition,
                                                page,
                                                lastId
                                            )
                                        },
                                        onFailure = {
                                            // error case
                                            contentView.historyYearPager.selectYear(yearPosition)
                                            false
                                        },
                                        onSuccess = { moreHistoryItems ->
                                            if (moreHistoryItems.isEmpty()) {
                                                // An empty page ends loading for this listener. The
                                                // year is selected again and no listener is
                                                // registered.
                                                contentView.historyYearPager.selectYear(
                                                    yearPosition
                                                )
                                                // Returns from the onSuccess lambda only, so the
                                                // items below are not appended.
                                                return@runInteraction
                                            }
                                            val isYearLoaded = contentView.historyYearPager
                                                .appendItems(yearPosition, moreHistoryItems.map {
                                                    buildHistoryItem(it)
                                                })
                                            if (isYearLoaded) {
                                                // The list can't be empty here because of the
                                                // earlier return, so a new listener with the same
                                                // page number is always registered in this branch.
                                                moreHistoryItems.firstOrNull()?.let {
                                                    contentView.historyYearPager
                                                        .setPageLastVisibleItemChangeListenerForNotCompletelyLoadedYears(
                                                            ScrollListener(page).onScroll
                                                        )
                                                }

                                            } else {
                                                // When appendItems returns false, no new listener is
                                                // set and the year is selected again.
                                                contentView.historyYearPager
                                                    .selectYear(yearPosition)
                                            }
                                        }
                                    )
                                }
                            }
                        }

                        // Pagination starts with page 1 for years not yet fully loaded.
                        contentView.historyYearPager
                            .setPageLastVisibleItemChangeListenerForNotCompletelyLoadedYears(ScrollListener(1).onScroll)

                        // With autoRefresh true, the tabs take their titles from the pager's
                        // adapter. Those titles must parse as Int, because the tab listener calls
                        // toInt on them.
                        contentView.historyTabs.setupWithViewPager(contentView.historyYearPager, true)
                        contentView.progressBar.fadeOutAndHide()
                        // Added after setupWithViewPager, so later tab changes show or hide export
                        // and bind it to that tab's year. The first year was handled above.
                        contentView.historyTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                            override fun onTabSelected(tab: TabLayout.Tab?) {
                                tab?.let {
                                    val year = it.text.toString()
                                    postAnalyticsEvent(AnalyticsEvent.HistoryYearTabSelected(year.toInt()))
                                    // A year not found in the map counts as having no donations,
                                    // so export is hidden.
                                    val hasDonations = annualDonationsMappedToYears[year] ?: false
                                    if (hasDonations) {
                                        contentView.showExportButton()
                                    } else {
                                        contentView.hideExportButton()
                                    }
                                    bindExportButton(year.toInt())
                                }
                            }

                            // Reselecting a tab keeps the current export state, and unselecting
                            // needs nothing.
                            override fun onTabUnselected(tab: TabLayout.Tab?) { }
                            override fun onTabReselected(tab: TabLayout.Tab?) { }
                        })
                    } else { // no annual donations at all
                        // With no years, the empty view shows and the progress bar is hidden at
                        // once instead of faded.
                        contentView.showEmptyHistoryView()
                        contentView.progressBar.visibility = View.GONE
                    }
                }
            }
        )
    }


    /**
     * Maps a donation to a list row. Any recurring frequency code other than 0 marks it recurring.
     * The amount is formatted money placed in the amount column string.
     */
    private fun buildHistoryItem(historyTransactionItem: Donation): HistoryListView.HistoryItem = HistoryListView.HistoryItem(
        id = historyTransactionItem.transactionId,
        name = historyTransactionItem.doneeName,
        date = historyTransactionItem.date.formatLocalDate(),
        isRecurring = historyTransactionItem.recurringFrequencyCode != 0,
        amount = getString(R.string.format_yearly_donations_amount_column, historyTransactionItem.amount.formatMoney())
    )


    companion object {
        // Only non-null arguments become extras. Without a giving year the screen opens on the
        // current year, or on the first year if that is missing. Without a profile key, export
        // receives an empty string.
        fun createIntent(
            from: Context,
            donorName: String? = null,
            incompleteProfileKey: String? = null,
            givingYear: Int? = null
        ): Intent = Intent(from, HistoryActivity::class.java).apply {
            donorName?.let { putExtra("extra_donor_name", it) }
            incompleteProfileKey?.let { putExtra("extra_incomplete_profile_key", it) }
            givingYear?.let { putExtra("extra_giving_year", it) }
        }
    }
}
