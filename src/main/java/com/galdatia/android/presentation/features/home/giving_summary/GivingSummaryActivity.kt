/*
 * Shows a donor's giving summary for one year at a time, with a year selector, totals, gift
 * counts, donees, monthly frequency and a comparison with the year before. On creation it loads
 * the years that have a positive total, fills the selector and renders the starting year through
 * onYearSelected, which fetches that year's info and pushes it into contentView. In parallel it
 * loads engagement home and then donor home; the donor-home DRP data decides whether the DRP
 * introduction or the DRP token dialog appears, and the token dialog reads the engagement fetched
 * before it. The years list, selectedYear, engagement, tierLevel and avatarBadgeUrl are shared
 * between these coroutines and the view callbacks.
 */
package com.galdatia.android.presentation.features.home.giving_summary

import analytics.AnalyticsEvent
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.galdatia.android.R
import com.galdatia.android.domain.data.GivingSummaryInfo
import com.galdatia.android.domain.data.drp.DRPNewToken
import com.galdatia.android.domain.data.drp.HomeDRP
import com.galdatia.android.domain.data.home.Engagement
import com.galdatia.android.domain.data.home.EngagementHomeResponse
import com.galdatia.android.domain.data.type.DoneeType
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.home.home.ReminderConfirmationPopupView
import com.galdatia.android.presentation.features.home.home.drp.announcement.DRPAnnouncementActivity
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import app.donation.model.NetworkStatus
import app.dialogs.ButtonSheetDialog
import app.dialogs.DrpNewTokenDialog
import app.dialogs.ShowMeDialog
import app.giving.DoneeItem
import errors.ErrorMessageProvider as ErrorMessageMapper
import app.format.currentTimeMillis
import app.format.endOfYearMillis
import app.format.formatTimeMillis
import app.format.getCurrentMonth
import app.format.getCurrentYear
import app.format.isNewYearsEve
import app.format.startOfTomorrowInYearMillis
import app.format.startOfYearMillis
import app.interactor.GetIsAuthenticatedInteractor
import app.interactor.PostSendHistoryExportEmailInteractor
import java.util.Calendar
import java.util.Locale
import kotlin.math.floor
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation.model.NavigationItem
import app.model.GivingResult
import app.model.isError
import app.model.isSuccess
import app.model.isUnauthorized
import navigation.NavigationManager
import app.ui2.getNetworkType
import org.kodein.di.instance
import app.usecase.screen.GetDonorHomeUseCase
import app.usecase.screen.GetEngagementHomeUseCase
import app.usecase.screen.GetGivingSummaryInfoUseCase
import app.usecase.screen.GetYourGivingBadgesUseCase
import app.ui.enableEdgeToEdge
import app.ui.setLightStatusBarIcons
import app.ui.setStatusBarColorPrimary
import com.galdatia.android.domain.usecase.GetAnnualDonationsListUseCase
import com.galdatia.android.domain.usecase.GetDonorUseCase
import com.galdatia.android.domain.usecase.SetDRPIntroductionDisplayedUseCase
import com.galdatia.android.domain.usecase.SetDRPNewTokenDisplayedUseCase
import com.galdatia.android.domain.usecase.SetDrpNewTokenModalDispayedUseCase
import com.galdatia.android.domain.usecase.ShouldShowDRPIntroductionUseCase
import com.galdatia.android.domain.usecase.UpdateSurveyAnswerUseCase
import app.util.formatWholeAmount

class GivingSummaryActivity : KtAndroidActivity() {

    companion object IntentFactory {

        /**
         * The extra keys must match the ones read by the lazy properties below. A null argument
         * leaves its extra absent, so the reader falls back to the current year, false or null.
         */
        fun createIntent(
            from: Context,
            initialYear: Int?,
            shouldShowReminderSet: Boolean?,
            reminderMessage: String?
        ) =
            Intent(from, GivingSummaryActivity::class.java).apply {
                initialYear?.let {
                    putExtra("extra_initial_year", it)
                }
                shouldShowReminderSet?.let {
                    putExtra("extra_should_show_reminder_set", it)
                }
                reminderMessage?.let {
                    putExtra("EXTRA_REMINDER_MESSAGE", it)
                }
            }
    }

    /**
     * Read on first use, which is in onCreate; with no extra it starts on the current year.
     */
    private val extraInitialYear by lazy {
        intent.getIntExtra("extra_initial_year", getCurrentYear())
    }

    private val shouldShowReminderSet by lazy {
        // Only a true value together with a non-null reminderMessage shows the reminder popup in
        // onCreate.
        intent.getBooleanExtra("extra_should_show_reminder_set", false)

    }
    private val reminderMessage by lazy {
        intent.getStringExtra("EXTRA_REMINDER_MESSAGE")
    }

    private val getAnnualDonationsListUseCase by instance<GetAnnualDonationsListUseCase>()
    private val getYourGivingBadgesUseCase by instance<GetYourGivingBadgesUseCase>()
    private val getIsAuthenticatedInteractor by instance<GetIsAuthenticatedInteractor>()
    private val getGivingSummaryInfoUseCase by instance<GetGivingSummaryInfoUseCase>()
    private val updateSurveyAnswerUseCase by instance<UpdateSurveyAnswerUseCase>()
    private val setDRPIntroductionDisplayedUseCase by instance<SetDRPIntroductionDisplayedUseCase>()
    private val shouldShowDRPIntroductionUseCase by instance<ShouldShowDRPIntroductionUseCase>()

    // Resolved with this activity as the factory argument
    private val getDonorHomeUseCase by instance<AppCompatActivity, GetDonorHomeUseCase>(fArg = { this })
    private val getEngagementHomeUseCase by instance<GetEngagementHomeUseCase>()
    private val getDonorUseCase by instance<GetDonorUseCase>()
    private val setDRPNewTokenDisplayedUseCase by instance<SetDRPNewTokenDisplayedUseCase>()
    private val setDrpNewTokenModalDispayedUseCase by instance<SetDrpNewTokenModalDispayedUseCase>()
    private val navigationManager by instance<NavigationManager>()
    private val postSendHistoryExportEmailInteractor by instance<PostSendHistoryExportEmailInteractor>()
    private val errorMessageMapper: ErrorMessageMapper by instance()

    /**
     * Years that have a positive donation total, in the order the use case returns them. The year
     * selector reports positions, and these are looked up in this list, so the list must stay
     * aligned with the items passed to setYearSelectorItems.
     */
    private val years = mutableListOf<Int>()

    /**
     * Indexed from 0 up to 11 in onYearSelected, so the array needs at least twelve entries when a
     * past year is shown.
     */
    private val frequencyMonths: Array<out String> by lazy {
        resources.getStringArray(R.array.frequency_months)
    }

    private val contentView by lazyFindView<GivingSummaryContentView>(R.id.contentView)

    private val reminderPopup by lazyFindView<ReminderConfirmationPopupView>(R.id.reminder_status_container)

    private val bottomNavigationBar by lazyFindView<BottomNavigationBar>(R.id.bottom_navigation_bar)

    /**
     * Sent as the screen name with every bottom-tab analytics event.
     */
    val screenTitle = NavigationItem.YourGivingItem().title.orEmpty()

    /**
     * Starts as the intent year and is overwritten on each selection. The gift history button
     * passes it on, so history opens on the year being shown.
     */
    private var selectedYear: Int? = null
    private var donorHomeJob: Job? = null

    /**
     * Taken from engagement home; the DRP dialog's analytics fall back to a fixed label while it
     * is null.
     */
    private var tierLevel: String? = null
    /**
     * Non-null only between a successful engagement fetch and the end of showDRPDialog. Its
     * modalCogTier decides whether the DRP dialog is shown at all.
     */
    private var engagement: Engagement? = null
    /**
     * Kept so the DRP dialog can show the same avatar; an empty string is passed when it is null.
     */
    private var avatarBadgeUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.l_giving_summary)

        // The listener gets a selector position, which is mapped to a year through the years list.
        contentView.yearSelectorView.onYearSelectedListener = {
            onYearSelected(years[it])
        }

        selectedYear = extraInitialYear

        setStatusBarColorPrimary()
        setLightStatusBarIcons()
        enableEdgeToEdge()
        setupClickListeners()
        registerProfileResultListener()
        // Placeholder tier until a year's info arrives; onYearSelected then replaces it with the
        // achieved tier.
        contentView.setCurrentTier("base")
        // Runs before the engagement load is launched. Both start coroutines on lifecycleScope, so
        // their results can arrive in either order.
        loadAnnualDonationListIfConnected(extraInitialYear)
        loadEngagementHome()

        // Both the intent flag and a message are needed. The change action opens the address
        // picker, and the first lambda passed to showReminder is empty.
        shouldShowReminderSet.takeIf { it }?.let {
            reminderMessage?.let { msg ->
                postAnalyticsEvent(AnalyticsEvent.ReminderSetShown)
                reminderPopup.showReminder(msg, {}) {
                    postAnalyticsEvent(AnalyticsEvent.ReminderChangeClicked)
                    navigationManager.showAddressPicker(this)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Assigned on every start, so the latest listener replaces any earlier one. Home and
        // Search finish this screen after navigating. Account stays here and chooses between the
        // account and login screens from the authentication check.
        bottomNavigationBar.onTabSelectedListener = { tab ->
            postTabSelectedEvent(screenTitle, tab)
            when (tab) {
                BottomNavigationBar.Tab.HOME -> {
                    navigationManager.showCardList(this)
                    finish()
                }

                BottomNavigationBar.Tab.ACCOUNT -> {
                    runInteraction(
                        interactorMethod = { getIsAuthenticatedInteractor.isAuthenticated() },
                        onSuccess = { isAuthenticated ->
                            if (isAuthenticated) {
                                navigationManager.showAccount(this@GivingSummaryActivity)
                            } else {
                                navigationManager.showLogin(this@GivingSummaryActivity)
                            }
                        },
                    )
                }

                BottomNavigationBar.Tab.SEARCH -> {
                    navigationManager.showOnboarding(this)
                    finish()
                }

                else -> {}
            }
        }
    }

    /**
     * Wires the contentView callbacks. Survey close sends a null answer and a rank selection sends
     * the rank, each in its own activityScope coroutine. Dismiss and edit-choice only post
     * analytics.
     */
    private fun setupClickListeners() {
        contentView.giftHistoryButtonClicked = {
            navigationManager.showHistory(this, selectedYear)
        }

        contentView.findYourOrgBtnClicked = {
            navigationManager.showOnboarding(this)
        }

        contentView.onSurveyShown = {
            postAnalyticsEvent(AnalyticsEvent.SurveyShown(it.surveyId, it.surveyType))
        }
        contentView.onSurveyCloseClicked = {
            postAnalyticsEvent(AnalyticsEvent.SurveyClosed(it.surveyId, it.surveyType))
            activityScope.launch {
                updateSurveyAnswerUseCase.invoke(it, null)
            }
        }

        contentView.onSurveyDismissClicked = {
            postAnalyticsEvent(AnalyticsEvent.SurveyDismissed(it.surveyId, it.surveyType))
        }
        contentView.onSurveyRankSelected = { survey, rank ->
            postAnalyticsEvent(AnalyticsEvent.SurveyRankSelected(rank.toString(), survey.surveyId, survey.surveyType))
            activityScope.launch {
                updateSurveyAnswerUseCase.invoke(survey, rank)
            }
        }
        contentView.onSurveyEditChoiceClicked = {
            postAnalyticsEvent(AnalyticsEvent.SurveyEditChoice(it.surveyId, it.surveyType))
        }

        contentView.onEditEmailClicked = {
            showIncompleteProfile()
        }
    }

    private fun registerProfileResultListener() {
        // Only results that carry data are handled. The donor name is refreshed when the extra is
        // present, and the same intent is set as this activity's result so the caller also
        // receives it.
        addActivityResultListener { result ->
            result.data?.let { intent ->
                intent.getStringExtra("extra_donor_name")?.let {
                    contentView.setDonorName(it)
                }
                setResult(Activity.RESULT_OK, intent)
            }
        }
    }

    private fun showIncompleteProfile() {
        postAnalyticsEvent(AnalyticsEvent.EditEmailClicked)
        // The two string keys are handed to the profile screen; the result listener above reads
        // "extra_donor_name" back.
        navigationManager.showProfileDetail(this, "extra_donor_name", "extra_incomplete_profile")
    }

    /**
     * Returns the launched Job, which loadEngagementHome stores in donorHomeJob. A success without
     * homeDrp does nothing. An unauthorized result opens login and other errors show their
     * message.
     */
    private fun loadDonorHome() = lifecycleScope.launch {
        val result = getDonorHomeUseCase.invoke()
        if (result.isSuccess) {
            (result as GivingResult.Success).payload.homeDrp?.let {
                onHomeDrpLoaded(it)
            }
        } else if (result.isUnauthorized) {
            navigationManager.showLogin(this@GivingSummaryActivity)
        } else if (result.isError) {
            showError((result as GivingResult.Error).message)
        }
    }

    private fun loadEngagementHome() = lifecycleScope.launch {
        // The fetch is skipped when an engagement is already held. Either way donor home is loaded
        // afterwards, in this order, so that onHomeDrpLoaded can read the engagement when it
        // decides about the DRP dialog.
        if (engagement == null) {
            val result = getEngagementHomeUseCase.getEngagementHome()
            Logger.log(result.toString())
            if (result.isSuccess) {
                onEngagementHomeLoaded((result as GivingResult.Success).payload)
            }
        }
        donorHomeJob = loadDonorHome()
    }

    /**
     * With no connection a retry dialog appears, and its button calls this method again, so the
     * check repeats until a status other than not-connected comes back. NONE starts the load, and
     * any other status does nothing.
     */
    private fun loadAnnualDonationListIfConnected(year: Int?) {
        when (getNetworkType(this)) {
            NetworkStatus.NETWORK_NOT_CONNECTED -> {
                showNoNetworkDialog {
                    loadAnnualDonationListIfConnected(year)
                }
            }

            NetworkStatus.NONE -> {
                loadAnnualDonationList(year)
            }

            else -> {}
        }
    }

    private fun loadAnnualDonationList(year: Int?) = lifecycleScope.launch {
        val donations = getAnnualDonationsListUseCase.execute()
        years.clear()
        // Years whose summary total is zero or negative are dropped. For example, totals of 300, 0
        // and 120 for three years leave two entries.
        years.addAll(donations
            .filter { it.annualDonationSummary.total > 0 }
            .map { it.annualDonationSummary.year }
        )

        // With no year to show, loading stops, the survey layout resets and onYearSelected is
        // never called.
        if (years.isEmpty()) {
            contentView.setLoadingState(false)
            contentView.resetSurveyLayout()
            return@launch
        }
        contentView.setYearSelectorItems(yearList = getYourGivingBadgesUseCase.invoke(years))


        // A requested year that is null or missing from years gives -1, and the first position is
        // used instead. For example, asking for a year absent from the list selects years[0].
        val yearIndex = year?.let { years.indexOf(it) } ?: -1
        val selectedPosition = if (yearIndex < 0) 0 else yearIndex
        contentView.setYearSelectorPosition(selectedPosition)
        onYearSelected(years[selectedPosition])
    }

    /**
     * Runs on every selection. The view is rebuilt from the fetched info, and the click callbacks
     * are reassigned so they capture this year and this year's donee list.
     */
    private fun onYearSelected(initialYear: Int) {
        selectedYear = initialYear
        val previousYear = initialYear - 1

        lifecycleScope.launch {
            contentView.setLoadingState(true)
            // On error the message is shown and an empty info object is rendered instead, so the
            // rest of the block still runs.
            val info = when (val result = getGivingSummaryInfoUseCase.invoke(initialYear)) {
                is GivingResult.Success -> result.payload
                is GivingResult.Error -> {
                    showErrorMessage(result)
                    contentView.setLoadingState(false)
                    GivingSummaryInfo.getEmpty()
                }
            }

            postAnalyticsEvent(AnalyticsEvent.YearSelected(initialYear))

            contentView.showSurveyFinished()
            contentView.setLoadingState(false)

            // Stops rendering when years is empty. Loading has already been turned off above.
            if (years.isEmpty()) {
                return@launch
            }

            contentView.setDonorName(info.donor.name)
            contentView.setEmail(info.donor.email)
            // Captures initialYear, so the export email is requested for the year that was on
            // screen when the callback was set.
            contentView.onSendSummaryClicked = {
                runInteraction(
                    interactorMethod = { postSendHistoryExportEmailInteractor.sendAnnualSummaryEmailRequest(initialYear) },
                )
            }

            // Past years show the email section. The current year shows the donor's email with a
            // report label built from the year, and an edit action that opens the profile.
            if (initialYear != getCurrentYear()) {
                contentView.setEmailSectionVisible(true)
            } else {
                contentView.showEmailInfo(
                    email = info.donor.email,
                    summaryLabel = getString(R.string.giving_report_text_html).format(
                        initialYear.toString()
                    )
                )
                contentView.onSendCurrentYearSummaryEditClicked = {
                    showIncompleteProfile()
                }
            }

            // The amount is floored before formatting, so 1234.99 is rendered from 1234.0.
            contentView.setTotalAmount(
                getString(
                    R.string.giving_summary_title,
                    floor(info.givingAmountForCurrentYear).formatWholeAmount()
                )
            )

            val numberOfGifts = info.numberOfGiftsInCurrentYear
            contentView.apply {
                // numberOfGifts picks the plural form. The summary text also receives
                // numberOfGifts and the year as format arguments.
                setGiftsLabelTitle(
                    this@GivingSummaryActivity.resources.getQuantityString(R.plurals.no_of_gifts_label, numberOfGifts)
                )
                setNumberOfGifts(numberOfGifts.toString())
                setNonDRPSummaryText(
                    this@GivingSummaryActivity.resources.getQuantityString(
                        R.plurals.current_year_summary_text,
                        numberOfGifts, numberOfGifts, initialYear
                    )
                )
            }

            val donees = info.donees

            contentView.setDoneeImages(
                doneeImages = donees.map {
                    // The amount field carries a placeholder drawable, the non-profit one for
                    // NON_PROFIT and the church one for every other type. The recurring field
                    // carries canReceiveDonations.
                    DoneeItem(
                        doneeId = it.id,
                        name = it.name,
                        imageUrl = it.bannerImageUrl,
                        amount = when (it.type) {
                            DoneeType.NON_PROFIT -> R.drawable.placeholder_non_profit_long
                            else -> R.drawable.placeholder_church_long
                        },
                        recurring = it.canReceiveDonations
                    )
                },
                onDoneeClicked = { doneeId, _ ->
                    navigationManager.showDoneeProfile(this@GivingSummaryActivity, doneeId)
                },
                onGiveClicked = { doneeId, _, _ ->
                    donees.firstOrNull { it.id == doneeId }?.let {
                        navigationManager.showDonation(this@GivingSummaryActivity, it)
                    }
                }
            )

            val summaryFrequencyItems = mutableListOf<GivingSummaryFrequencyItem>()
            // The current year shows a shortened month range, past years all twelve months
            val months = if (initialYear == getCurrentYear()) {
                // Gives the last month index to render, never below 5. For example, if
                // getCurrentMonth() returns 9, indices 0..8 are built, nine entries. Any value of
                // 6 or lower still yields indices 0..5.
                max(5, getCurrentMonth() - 1)
            } else {
                11
            }
            for (i in 0..months) {
                // Months missing from the frequency list count as 0. The text color uses the
                // tier's heart color when present, otherwise the red resource.
                summaryFrequencyItems += GivingSummaryFrequencyItem(
                    month = frequencyMonths[i],
                    count = info.monthlyFrequencyForCurrentYear.getOrElse(i) { 0 },
                    heartGradientStart = info.drpSummary.progressGradientStart,
                    heartGradientEnd = info.drpSummary.progressGradientEnd,
                    textBackgroundColor = info.drpSummary.frequencyBackgroundColor,
                    textColor = info.drpSummary.yearTier.colors?.heart ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        resources.getColor(R.color.redAngularMaterial900, null)
                    } else {
                        resources.getColor(R.color.redAngularMaterial900)
                    },
                )
            }

            contentView.setFrequencyItems(summaryFrequencyItems)

            // previousYear is greater than currentYear - 2 only when the selected year is the
            // current year or later. For example, with current year Y, selecting Y gives Y-1,
            // which is greater than Y-2, so the three-bar chart is shown. Selecting Y-1 gives Y-2,
            // which is not greater, so the two-bar chart is shown. New Year's Eve always takes the
            // two-bar branch.
            if (!isNewYearsEve() && getCurrentYear() - 2 < previousYear) {
                contentView.showThreeBarSummary(
                    currentYearTotal = info.givingAmountForCurrentYear,
                    previousYearJanToDate = info.previousYearToDateTotalAmount,
                    previousYearDateToDec = info.previousYearDateToDecTotalAmount,
                    currentYear = initialYear.toString(),
                    previousYear = previousYear.toString()
                )
                // The first range runs from the start of the current year to now, the second from
                // tomorrow to the end of the year, both in the summary date format.
                contentView.showLegendDateRanges(
                    firstDateRange = getString(R.string.from_date_to_date).format(
                        startOfYearMillis(getCurrentYear()).formatTimeMillis(getString(R.string.summary_date_format)),
                        currentTimeMillis().formatTimeMillis(getString(R.string.summary_date_format))
                    ),
                    secondDateRange = getString(R.string.from_date_to_date).format(
                        startOfTomorrowInYearMillis(getCurrentYear()).formatTimeMillis(getString(R.string.summary_date_format)),
                        endOfYearMillis(getCurrentYear()).formatTimeMillis(getString(R.string.summary_date_format))
                    )
                )
            } else {
                contentView.apply {
                    showCenterLegend()
                    showTwoBarSummary(
                        currentYearTotal = info.givingAmountForCurrentYear,
                        previousYearTotal = info.previousYearTotalAmount,
                        currentYear = initialYear.toString(),
                        previousYear = previousYear.toString()
                    )
                }
            }

            // For the current year, a previous-year total sentence is added first, but only when
            // that total is non-zero. One of four endings follows, chosen by whether this year
            // already exceeds last year and whether isEndOfYear holds. For example, a previous
            // total of 500, a current total of 800 and isEndOfYear false selects
            // giving_summary_meeting_last_years_total.
            val subtextString = if (initialYear == getCurrentYear()) {
                var str = ""
                if (info.previousYearTotalAmount != 0.0) {
                    str += getString(R.string.giving_summary_previous_year_total).format(
                        previousYear.toString(),
                        getString(R.string.giving_summary_amount).format(
                            info.previousYearTotalAmount.formatWholeAmount()
                        )
                    )
                }
                // Compares the current time with December 31st of this year
                val timeInMillis = Calendar.getInstance(Locale.US).timeInMillis
                // Only the month and day are set; the time fields keep the values this Calendar
                // read when it was created.
                val endOfYear = Calendar.getInstance(Locale.US).apply {
                    set(Calendar.MONTH, 11)
                    set(Calendar.DAY_OF_MONTH, 31)
                }
                val isEndOfYear = timeInMillis == endOfYear.timeInMillis
                str + when {
                    info.previousYearTotalAmount < info.givingAmountForCurrentYear && isEndOfYear -> {
                        getString(R.string.giving_summary_meeting_last_years_total_at_end_of_year)
                    }

                    info.previousYearTotalAmount >= info.givingAmountForCurrentYear && isEndOfYear -> {
                        getString(R.string.giving_summary_meeting_next_years_total_at_end_of_year).format(
                            (initialYear + 1).toString()
                        )
                    }

                    info.previousYearTotalAmount < info.givingAmountForCurrentYear && !isEndOfYear -> {
                        getString(R.string.giving_summary_meeting_last_years_total)
                    }

                    else -> {
                        getString(R.string.giving_summary_meeting_next_years_total)
                    }
                }
            } else {
                // For past years the cases are checked in order: no giving in the year before,
                // then beating the year before, then everything else, which includes equal totals.
                when {
                    info.previousYearTotalAmount == 0.0 ->
                        getString(R.string.giving_summary_subtext_nothing_given_a_year_previous_year)
                            .format(initialYear.toString(), (initialYear + 1).toString())

                    info.previousYearTotalAmount < info.givingAmountForCurrentYear ->
                        getString(R.string.giving_summary_subtext_amazing_year)
                            .format(initialYear.toString(), (initialYear + 1).toString())

                    else ->
                        getString(R.string.giving_summary_meeting_next_years_total_at_end_of_year)
                            .format((initialYear + 1).toString())
                }
            }

            contentView.setBarChartSubtext(subtextString)
            contentView.setCurrentTier(info.drpSummary.achievedTier)
            contentView.setGivingSummaryData(info)
            // The DRP announcement shows until its screen marks it shown in the donor's flags.
            if (info.donorFlags.shouldShowAnnouncement) {
                startActivity(DRPAnnouncementActivity.createIntent(this@GivingSummaryActivity))
            }
            contentView.onViewGenerosityLevelsClicked = {
                navigationManager.showGenerosityLevels(this@GivingSummaryActivity)
            }
        }
    }

    /**
     * The avatar badge is stored even when null, but only a non-null URL is pushed to the view.
     * The introduction dialog takes precedence; the DRP token dialog is shown only when the
     * introduction is not due and an engagement with a modalCogTier is held.
     */
    private fun onHomeDrpLoaded(homeDrp: HomeDRP) {
        homeDrp.avatarBadgeUrl.also {
            avatarBadgeUrl = it
            if (it != null) {
                contentView.setAvatarBadgeUrl(it)
            }
        }
        lifecycleScope.launch {
            if (shouldShowDRPIntroductionUseCase.invoke()) {
                showDRPIntroductionDialog()
            } else if (engagement?.modalCogTier != null) {
                showDRPDialog()
            }
        }
    }

    private fun onEngagementHomeLoaded(response: EngagementHomeResponse) {
        engagement = response.engagement
        response.donorHome?.tier?.level?.let {
            tierLevel = it
        }
    }

    /**
     * Must run in a coroutine. After showing the dialog it records that the token was displayed
     * and, when a modal id exists, that this modal was displayed. It then clears engagement, so a
     * later call to onHomeDrpLoaded in this activity no longer has a modalCogTier to show. "See
     * more" reopens the giving summary and finishes this instance.
     */
    @SuppressLint("Recycle")
    private suspend fun showDRPDialog() {
        val currentTier = tierLevel ?: "Error loading tier level"
        postAnalyticsEvent(AnalyticsEvent.DrpDialogShown(currentTier))
        DrpNewTokenDialog(
            context = this,
            drpNewToken = DRPNewToken(
                avatarUrl = avatarBadgeUrl ?: "",
                avatarInitials = getDonorUseCase()?.initials,
                tier = engagement?.modalCogTier,
                givingNavButtonVisible = true,
                hasSeeMoreButton = false
            ),
            onSeeMore = {
                postAnalyticsEvent(AnalyticsEvent.DrpDialogOk(tierLevel ?: "Error loading tier level"))
                navigationManager.showGivingSummary(this)
                finish()
            },
            onSkip = { postAnalyticsEvent(AnalyticsEvent.DrpDialogDismissed) }
        ).show()
        setDRPNewTokenDisplayedUseCase.invoke()
        engagement?.modalCogTier?.modalId?.let {
            setDrpNewTokenModalDispayedUseCase.invoke(it)
        }
        engagement = null
    }

    /**
     * The introduction is marked as displayed right after show() in a separate coroutine, without
     * waiting for the dialog to close.
     */
    private fun showDRPIntroductionDialog() {
        postAnalyticsEvent(AnalyticsEvent.DrpIntroductionShown(AnalyticsEvent.Source.YOUR_GIVING))
        ShowMeDialog(
            context = this,
            showMeEnabled = true,
            showIcon = true
        ).show()
        lifecycleScope.launch {
            setDRPIntroductionDisplayedUseCase.invoke()
        }
    }

    /**
     * Turns the loading state on before calling retry, so the view shows loading while the network
     * check and load run again.
     */
    private fun showNoNetworkDialog(
        retry: () -> Unit,
    ) {
        ButtonSheetDialog(
            context = this@GivingSummaryActivity,
            titleRes = R.string.loading_error_message,
            actionRes = R.string.text_retry_uppercase,
            onButtonClick = {
                contentView.setLoadingState(true)
                retry()
            }
        ).show()
    }

    /**
     * Maps the error to display text through the injected mapper before showing it.
     */
    private fun showErrorMessage(error: GivingResult.Error<*>) {
        showError(errorMessageMapper.getErrorMessage(error))
    }

}
