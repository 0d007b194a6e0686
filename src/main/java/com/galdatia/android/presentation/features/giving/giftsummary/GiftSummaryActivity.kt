/*
 * Shows and submits one gift to one donee. On create, the intent picks where the gift comes from
 * (a given gift's receipt, one new contribution, the stored abandoned donation or the gift kept
 * pending), and showDonation copies it into ContributionState, whose observers redraw the content
 * view on each assignment. Amount, memo and payment-account screens are opened after a one-shot
 * result listener is registered, and their answers are written back into that state.
 * onGiveNowCollected starts following the saved payment instruments and one is marked selected.
 * Give-now turns the state into a DonateInfo that processDonation sends; leaving with items saves
 * them as the abandoned donation.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import analytics.AnalyticsEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.R
import app.activityresult.BackPressBehavior
import app.analytics.PostUserProfileToAnalyticsUseCase
import app.dialogs.ConfirmDialog
import app.donation.model.DollarAmount
import app.donation.usecase.ClearDonationUseCase
import app.donation.usecase.GetAbandonedDonationUseCase
import app.donation.usecase.GetDonationReceiptUseCase
import app.donation.usecase.SaveAbandonedDonationUseCase
import app.donation2.DonationFrequencyDialog
import app.giving.navigation.GivingNavigator
import app.interactor.GetDoneeInteractor
import app.interactor.GetIsAuthenticatedInteractor
import app.interactor.PaymentInstrumentsInteractor
import app.interactor.PostFacebookLoginInteractor
import app.interactor.PutDonationInteractor
import app.interactor.PutDonationInteractor.DonationResult
import app.model.GivingResult
import app.navigation.Navigator
import app.result.Result
import app.util.formatMoney
import com.galdatia.android.domain.data.Contribution
import com.galdatia.android.domain.data.DonateInfo
import com.galdatia.android.domain.data.DonationFrequency
import com.galdatia.android.domain.data.OfferingIdToAmount
import com.galdatia.android.domain.data.donation.AbandonedDonation
import com.galdatia.android.domain.data.payment.Payment
import com.galdatia.android.domain.data.payment.PaymentInstrument
import com.galdatia.android.domain.data.payment.PendingWalletAccount
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.giving.data.ChoosePaymentAccountResult
import com.galdatia.android.presentation.features.giving.data.EditMemoSuccessResult
import com.galdatia.android.presentation.features.giving.data.getEditMemoSuccessResult
import com.galdatia.android.presentation.features.giving.data.getMemo
import com.galdatia.android.presentation.features.giving.data.getPaymentAccountId
import com.galdatia.android.presentation.features.giving.data.putContribution
import contribution.ListableContribution
import donation.settings.actions.FlagEnabler
import garvivo.state.GarviVoStore
import kotlinx.coroutines.Job
import org.kodein.di.instance
import payment.PaymentInstrumentStatus
import resources.StringIds
import java.util.UUID

/**
 * Gift summary: the contributions of one gift to one donee, its memo, frequency and payment
 * account, and the give-now button that submits it. The state lives in [contribution]; its
 * observers keep the content view in step.
 */
class GiftSummaryActivity : KtAndroidActivity() {

    val getIsAuthenticatedInteractor: GetIsAuthenticatedInteractor by instance()
    val postFacebookLoginInteractor: PostFacebookLoginInteractor by instance()
    val postUserProfileToAnalyticsUseCase: PostUserProfileToAnalyticsUseCase by instance()
    val garviVoStore: GarviVoStore by instance()
    val navigator: Navigator by instance()
    val givingNavigator: GivingNavigator by instance()
    val requestShowWelcomeMessageUseCase: FlagEnabler by instance()
    private val getDoneeInteractor: GetDoneeInteractor by instance()
    private val paymentInstrumentsInteractor: PaymentInstrumentsInteractor by instance()
    private val putDonationInteractor: PutDonationInteractor by instance()
    private val getAbandonedDonationUseCase: GetAbandonedDonationUseCase by instance()
    private val saveAbandonedDonationUseCase: SaveAbandonedDonationUseCase by instance()
    private val clearDonationUseCase: ClearDonationUseCase by instance()
    private val getDonationReceiptUseCase: GetDonationReceiptUseCase by instance()

    /**
     * Built on first access, which in onCreate is the setContentView call.
     */
    private val contentView by lazy { GiftSummaryContentView(this, null) }

    var doneeId: String = ""
        private set
    var doneeName: String = ""
        private set
    /**
     * The donation as loaded; leave saves a copy of it with the current items, memo and frequency,
     * so its other fields come from the load.
     */
    private var loadedDonation = AbandonedDonation()

    val contribution = ContributionState()
    val cardUpdateInProgress = GiveNowProgress()

    /**
     * The sign-in sheet whose results this screen forwards, while one is shown.
     */
    var authenticationDialog: Fragment? = null

    /**
     * The list last shown, kept for the submit action to choose from.
     */
    private var displayedInstruments: List<DisplayedPaymentInstruments> = emptyList()
    /**
     * The donor's chosen instrument; when set it wins over the preferred and first instruments
     * each time the list is shown again.
     */
    private var selectedInstrumentId: String? = null
    /**
     * The instrument collection; while it is set, onGiveNowCollected starts no second one.
     */
    private var instrumentsJob: Job? = null
    /**
     * The last gift sent, so retryDonation can send the same one again.
     */
    private var lastDonateInfo: DonateInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)

        // ContributionState's observers fire on assignment only, so they are wired here before
        // loadDonation can assign anything.
        contribution.itemsObserver = ::showContributions
        contribution.totalObserver = { contentView.setTotal(it.formatMoney()) }
        contribution.memoObserver = ::showMemo
        // A frequency for which isNotRecurring is false gives the recurring button text.
        contribution.donationFrequencyObserver = {
            contentView.setDonationFrequency(it)
            cardUpdateInProgress.setGiveNowButtonText(!it.isNotRecurring())
        }
        // Picks the instrument to mark: the donor's earlier choice, else the preferred one, else
        // the first. For example, with [A, B preferred] and no choice yet, B is marked; with a
        // remembered id that matches none, none is marked.
        contribution.displayableWalletAccountsObserver = { instruments ->
            val selectedId = selectedInstrumentId
                ?: instruments.firstOrNull { it.isPreferred }?.id
                ?: instruments.firstOrNull()?.id
            ShowInstrumentsAction(this, instruments.map {
                DisplayedPaymentInstruments(it, it.maskedNumber, it.id == selectedId)
            }).invoke()
        }

        // Toolbar back and the system back press both go through leave, so the unfinished gift is
        // saved either way.
        contentView.setBackNavigationAction(::leave)
        addBackPressResolver {
            leave()
            BackPressBehavior(true, true)
        }
        contentView.setAddDonationListener(::addDonation)
        contentView.setAddMessageListener(::editMemo)
        contentView.setSetRecurringListener(::chooseFrequency)
        // The lambdas read contribution.items when tapped, so each action gets the list current at
        // that moment.
        contentView.setViewMoreListener { SaveContributionsAction(this, contribution.items).invoke() }
        contentView.setGiveNowListener { SubmitContributionsAction(this, contribution.items).invoke() }
        // Observers skip initial values, so the view's starting state is set here directly: no
        // account, one-time frequency, no memo.
        contentView.hidePaymentAccount()
        contentView.setDonationFrequency(DonationFrequency.ONCE)
        contentView.setAddMessageInactive()

        loadDonation(null)

        // Each sign-in state change updates the give-now button.
        runInteraction(
            interactorMethod = { GiftSummaryLoadAction(this).invoke() },
            onFailure = { true },
            onSuccess = { GiftSummaryCollectFlowAction(this).invoke(it) }
        )
    }

    //region Loading

    fun resetState() {
        // Cancelling and clearing the job lets the next onGiveNowCollected start a fresh
        // collection.
        instrumentsJob?.cancel()
        instrumentsJob = null
        // Each assignment below reaches its observer, so the view is cleared along with the state;
        // setItems also zeroes the total.
        contribution.setItems(emptyList())
        contribution.memo = null
        contribution.frequency = DonationFrequency.ONCE
        displayedInstruments = emptyList()
        contentView.hidePaymentAccount()
    }

    /**
     * Loads the gift [giftId] names, or with null the one the intent names: a new contribution, a
     * gift already given, the abandoned donation (overview) or the gift kept pending.
     */
    fun loadDonation(giftId: Long?) {
        // A missing extra reads as -1 and any negative id counts as no id; for example, no extra
        // gives null, while 0 is kept as an id.
        val id = giftId ?: intent.getLongExtra(EXTRA_GIFT_ID, -1L).takeIf { it >= 0 }
        // A load failure goes to ShowErrorAndNavigateAction; returning true keeps runInteraction
        // from also showing the message.
        runInteraction(
            interactorMethod = { loadSource(id) },
            onFailure = {
                ShowErrorAndNavigateAction(this).invoke()
                true
            },
            onSuccess = ::showDonation
        )
    }

    private suspend fun loadSource(giftId: Long?): Result<AbandonedDonation> {
        // Read before the branches, though a gift id takes priority over it.
        val newContribution = intent.takeIf { it.hasExtra(EXTRA_CONTRIBUTION) }
            ?.let { com.galdatia.android.presentation.features.giving.data.getContribution(it) }
        // Sources are tried in this order: gift id, contribution extra, overview flag, then the
        // pending gift.
        return when {
            // Rebuilds a given gift from its receipt: each envelope becomes one contribution for
            // the receipt's donee; memo and frequency stay at AbandonedDonation's defaults.
            giftId != null -> when (val receipt = getDonationReceiptUseCase.getDonationReceipt(giftId)) {
                is GivingResult.Success -> Result.Success(
                    AbandonedDonation(
                        donee = receipt.payload.donee,
                        contributions = receipt.payload.donationDetails.envelopes.map {
                            Contribution(receipt.payload.donee.id, receipt.payload.donee.name, it.amount, it.id, it.name)
                        }
                    )
                )
                is GivingResult.Error -> Result.Failure(receipt.message)
            }
            // A failed donee lookup fails the whole load.
            newContribution != null -> withDonee(newContribution.doneeId) {
                AbandonedDonation(it, listOf(newContribution))
            }
            // With no stored abandoned donation the load fails, and onFailure takes over.
            intent.getBooleanExtra(EXTRA_OVERVIEW, false) -> getAbandonedDonationUseCase()
                ?.let { Result.Success(it) }
                ?: Result.Failure("No donation to finish.")
            else -> {
                // No pending gift, or one without a donee id, ends the load as a failure; missing
                // contributions become an empty list.
                val pendingGift = garviVoStore.pendingGift
                val pendingDoneeId = pendingGift?.doneeId
                    ?: return Result.Failure("No gift to show.")
                withDonee(pendingDoneeId) {
                    AbandonedDonation(it, pendingGift.contributions.orEmpty(), pendingGift.memo, pendingGift.frequency)
                }
            }
        }
    }

    /**
     * Turns the donee lookup into a donation result, carrying a failure's message through
     * unchanged.
     */
    private suspend fun withDonee(
        id: String,
        build: (com.galdatia.android.domain.data.Donee) -> AbandonedDonation
    ): Result<AbandonedDonation> = when (val donee = getDoneeInteractor.getDoneeInfo(id)) {
        is Result.Success -> Result.Success(build(donee.value))
        is Result.Failure -> Result.Failure(donee.message)
    }

    private fun showDonation(donation: AbandonedDonation) {
        loadedDonation = donation
        doneeId = donation.donee.id
        doneeName = donation.donee.name
        contentView.setDoneeName(doneeName)
        contentView.loadHeaderImage(donation.donee.bannerImageUrl, R.drawable.donee_banner, IgnoreErrorHandler)
        // setItems fires the items and total observers; memo and frequency fire theirs as they are
        // assigned.
        contribution.setItems(donation.contributions)
        contribution.memo = donation.memo
        contribution.frequency = donation.frequency
    }

    /**
     * Called for each sign-in state: the give-now button is usable again and, once signed in,
     * the saved payment instruments are followed.
     */
    fun onGiveNowCollected() {
        cardUpdateInProgress.reset()
        // Only the first call starts collecting; later calls only reset the button until
        // resetState clears the job.
        if (instrumentsJob != null) return
        // onSuccess loops over the channel, so the job stays active while the channel is open, and
        // each list received goes through displayableWalletAccountsObserver. Errors are ignored
        // and failure messages suppressed.
        instrumentsJob = runInteraction(
            interactorMethod = { paymentInstrumentsInteractor.getPaymentInstruments(activityScope, ignoreErrors = true) },
            onFailure = { true },
            onSuccess = { channel -> for (instruments in channel) contribution.paymentInstruments = instruments }
        )
    }

    //endregion

    //region State shown

    private fun showContributions(items: List<Contribution>) {
        // Each row gets its position in the list; the remove action receives this same list.
        contentView.setContributionItems(
            items.mapIndexed { index, it -> ListableContribution(index, it.envelopeName, it.amount.formatMoney()) },
            RemoveContributionAction(this, items)
        )
        // The view-more link only shows with two or more contributions; one gives no link.
        if (items.size > 1) contentView.showViewMoreLink() else contentView.hideViewMoreLink()
    }

    private fun showMemo(memo: String?) {
        if (memo == null) contentView.setAddMessageInactive() else contentView.setAddMessageText(memo)
    }

    fun displayPaymentInstruments(instruments: List<DisplayedPaymentInstruments>) {
        // Stored for the submit action before the view is changed.
        displayedInstruments = instruments
        val selected = instruments.firstOrNull { it.isSelected }
        // With nothing marked the account row is hidden and the earlier chosen id is kept.
        if (selected == null) {
            contentView.hidePaymentAccount()
        } else {
            selectedInstrumentId = selected.paymentInstrument.id
            contentView.setPaymentAccount(selected.paymentInstrument.cardBrand, selected.readableCardNumber, ::choosePaymentAccount)
        }
    }

    fun updateTotal(total: DollarAmount) {
        // Shown with its sign, formatted by DollarAmount rather than by formatMoney as the total
        // observer does.
        contentView.setTotal(total.toDisplayString(withSign = true))
        // Not signed in: the gift is kept pending and the donor goes on to the email screen.
        SubmitDonationAction(this, contribution.frequency).invoke()
    }

    fun setProgressVisible(visible: Boolean) {
        contentView.setProcessingVisible(visible)
    }

    //endregion

    //region Actions

    private fun addDonation() {
        // The result listener is one-shot and must be set before the screen starts; the handler
        // gets the items as they are now.
        addActivityResultListener(ActivityResultHandler(contribution.items, this))
        givingNavigator.openChooseAmount(doneeId, contribution.items, this, REQUEST_ADD_DONATION)
    }

    private fun editMemo() {
        addActivityResultListener { result ->
            val data = result.data
            // A cancelled result or missing data leaves the memo as it was.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                // Edited sets the new text, Deleted clears it, and data with neither falls back to
                // getMemo.
                contribution.memo = when (val edited = getEditMemoSuccessResult(data)) {
                    is EditMemoSuccessResult.Edited -> edited.memo
                    is EditMemoSuccessResult.Deleted -> null
                    null -> getMemo(data)
                }
            }
        }
        navigator.showCreateMemoForResult(this, doneeName, doneeId, REQUEST_MEMO, contribution.memo)
    }

    private fun chooseFrequency() {
        // Opens with the current frequency; a pick goes through the frequency observer to the view
        // and the button text.
        DonationFrequencyDialog(this, contribution.frequency, NoOpAction) {
            contribution.frequency = it
        }.show()
    }

    private fun choosePaymentAccount() {
        addActivityResultListener { result ->
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                // Expired and non-expired accounts are both simply selected here; AddNew opens the
                // add-card flow and leaves the selection as it was.
                when (val chosen = getPaymentAccountId(data)) {
                    is ChoosePaymentAccountResult.NonExpired -> selectedInstrumentId = chosen.accountId
                    is ChoosePaymentAccountResult.Expired -> selectedInstrumentId = chosen.accountId
                    ChoosePaymentAccountResult.AddNew -> navigateToAddPaymentInstrument()
                }
                // Assigning the list to itself re-runs displayableWalletAccountsObserver, so the
                // new selection is marked without waiting for the next list.
                contribution.paymentInstruments = contribution.paymentInstruments
            }
        }
        givingNavigator.openChoosePaymentAccount(this, selectedInstrumentId, REQUEST_PAYMENT_ACCOUNT)
    }

    fun navigateToAddPaymentInstrument() {
        givingNavigator.openEnterNameOnCardForGift(this)
    }

    fun showExpiredInstrument(instrument: PaymentInstrument, instruments: List<DisplayedPaymentInstruments>) {
        displayPaymentInstruments(instruments)
        // Yes stores the instrument in the store and opens the card update; No runs
        // GiftSummaryCancelAction.
        ConfirmDialog(this, getString(StringIds.expiredCard), null, R.string.medium_yes, R.string.cancel_capitalized) { update ->
            if (update) {
                garviVoStore.setPaymentInstrument(instrument)
                navigator.showUpdateCard(this, false)
            } else {
                GiftSummaryCancelAction(this).invoke()
            }
        }.show()
    }

    /**
     * Runs [coroutine] and hands its answer to [onResult]; a failure goes to [onFailure] and its
     * message is shown.
     */
    fun launchAuthenticated(coroutine: LoadInstrumentsCoroutine, onFailure: () -> Unit, onResult: (Boolean) -> Unit) =
        runInteraction(
            interactorMethod = { coroutine() },
            onFailure = {
                onFailure()
                false
            },
            onSuccess = { onResult(it) }
        )

    fun List<Contribution>.submit() {
        // An empty gift is not submitted; otherwise the submit action works from the instruments
        // last displayed.
        if (isEmpty()) return
        GiftSummarySubmitAction(this@GiftSummaryActivity, displayedInstruments).invoke()
    }

    fun submitWithInstrument(instrument: PaymentInstrument) {
        // A first attempt, so duplicates are not ignored, and a new gift id is made.
        confirmProcessContribution(this, instrument, contribution.frequency, false)
    }

    fun resumeDonation() {
        contribution.items.submit()
    }

    fun retryDonation(donationId: String) {
        // Resends the exact last DonateInfo, gift id included, only when that id matches; any
        // other id does nothing.
        lastDonateInfo?.takeIf { it.giftUuid == donationId }?.let(::processDonation)
    }

    fun finishDonation() {
        finishAsCancelled()
    }

    /**
     * The gift now stands as the pending gift, so the abandoned copy is dropped.
     */
    fun onSaved() {
        clearDonationUseCase.clearDonations()
    }

    private fun leave() {
        // An empty gift is not saved, so an abandoned donation stored earlier stays as it was.
        if (contribution.items.isNotEmpty()) {
            saveAbandonedDonationUseCase.saveAbandonedDonation(
                loadedDonation.copy(contributions = contribution.items, memo = contribution.memo, frequency = contribution.frequency)
            )
        }
        CloseAction(this).invoke()
    }

    private fun processDonation(info: DonateInfo) {
        // Stored before sending so retryDonation can resend it after a failure dialog.
        lastDonateInfo = info
        cardUpdateInProgress.showLoading()
        setProgressVisible(true)
        // The failure path frees the button, hides progress, runs the payment error action and
        // returns false, so runInteraction also shows the message.
        runInteraction(
            interactorMethod = { putDonationInteractor.put(info, navigationTitle) },
            onFailure = {
                cardUpdateInProgress.reset()
                setProgressVisible(false)
                ShowPaymentErrorAction(this).invoke()
                false
            },
            onSuccess = { result ->
                if (result !is DonationResult.Success) {
                    // Every result but success frees the button and hides progress. Then a
                    // duplicate asks to resubmit with the same instrument and frequency, a failure
                    // offers a tracked retry or finish, and an unregistered donee shows its
                    // message.
                    cardUpdateInProgress.reset()
                    setProgressVisible(false)
                }
                when (result) {
                    is DonationResult.Success -> {
                        // On success the stored copy is dropped, the gift is reported, the login
                        // prompt gets the gift id and FinishWithResultAction runs; the button and
                        // progress are left as they are.
                        clearDonationUseCase.clearDonations()
                        postAnalyticsEvent(AnalyticsEvent.DonationComplete(doneeId, doneeName))
                        navigator.showLoginPrompt(this, info.giftUuid)
                        FinishWithResultAction(this).invoke()
                    }
                    is DonationResult.DuplicateDonationError -> ConfirmDialog(
                        this, result.message, null, R.string.medium_yes, R.string.cancel_capitalized,
                        ConfirmPaymentCallback(this, pendingInstrument(info), info.frequency)
                    ).show()
                    is DonationResult.DonationFailed -> ConfirmDialog(
                        this, result.message, null, R.string.medium_yes, R.string.cancel_capitalized
                    ) { retry ->
                        if (retry) TrackedRetryAction(this, info.giftUuid).invoke() else TrackedFinishAction(this).invoke()
                    }.show()
                    is DonationResult.DoneeNotRegistered -> showErrorDialog(result.message)
                }
            }
        )
    }

    /**
     * Looks up the instrument the gift used in the current list; first throws when no instrument
     * has that id.
     */
    private fun pendingInstrument(info: DonateInfo): PaymentInstrument =
        contribution.paymentInstruments.first { it.id == info.payment.paymentInstrumentUuid }

    //endregion

    /**
     * The gift's state. Each assignment reaches its observer; the initial values do not.
     */
    class ContributionState {
        /**
         * Each observer starts as a no-op until replaced.
         */
        var totalObserver: (Double) -> Unit = {}
        var itemsObserver: (List<Contribution>) -> Unit = {}
        var memoObserver: (String?) -> Unit = {}
        var displayableWalletAccountsObserver: (List<PaymentInstrument>) -> Unit = {}
        var pendingWalletAccountObserver: (PendingWalletAccount) -> Unit = {}
        var donationFrequencyObserver: (DonationFrequency) -> Unit = {}

        /**
         * items and total change only through setItems, which keeps total equal to the sum of the
         * amounts.
         */
        var items: List<Contribution> by ContributionsObserver(emptyList(), this)
            private set
        var total: Double by AmountObserver(0.0, this)
            private set
        var memo: String? by DoneeNameObserver(null, this)
        var frequency: DonationFrequency by FrequencyObserver(DonationFrequency.ONCE, this)
        /**
         * Each assignment, including one of the same list, reaches
         * displayableWalletAccountsObserver; choosePaymentAccount relies on that.
         */
        var paymentInstruments: List<PaymentInstrument> by ItemsObserver(emptyList(), this)

        /**
         * Renamed on the JVM so it does not clash with the items property's own setter.
         */
        @JvmName("replaceItems")
        fun setItems(newValue: List<Contribution>) {
            items = newValue
            // For example, amounts 10.0 and 25.5 give a total of 35.5; an empty list gives 0.0.
            total = newValue.sumOf { it.amount }
        }
    }

    /**
     * Whether a card update or a gift is in progress, shown on the give-now button.
     */
    inner class GiveNowProgress {
        var value: Boolean = false
            set(inProgress) {
                field = inProgress
                // Every assignment redraws the button: true shows progress, false resets it, even
                // when the value did not change.
                if (inProgress) contentView.showGiveNowProgress() else contentView.resetGiveNowButton()
            }

        fun showLoading() {
            value = true
        }

        fun hideLoading() {
            value = false
        }

        fun reset() {
            value = false
        }

        fun setGiveNowButtonText(recurring: Boolean) {
            contentView.setGiveNowButtonText(recurring)
        }
    }

    companion object {
        private const val EXTRA_CONTRIBUTION = "contribution"
        private const val EXTRA_GIFT_ID = "gift_id"
        private const val EXTRA_OVERVIEW = "overview"
        private const val REQUEST_ADD_DONATION = 41
        private const val REQUEST_MEMO = 42
        private const val REQUEST_PAYMENT_ACCOUNT = 43

        /**
         * Opens with one new contribution, the second source loadSource tries.
         */
        fun createIntent(contribution: Contribution, from: Context): Intent =
            Intent(from, GiftSummaryActivity::class.java).also { putContribution(it, contribution) }

        /** The gift kept pending. */
        fun createIntent(from: Context): Intent = Intent(from, GiftSummaryActivity::class.java)

        /**
         * Opens a gift already given, rebuilt from its receipt.
         */
        fun createGiftIntent(giftId: Long, from: Context): Intent =
            Intent(from, GiftSummaryActivity::class.java).putExtra(EXTRA_GIFT_ID, giftId)

        /** The abandoned donation, to finish giving. */
        fun createOverviewIntent(from: Context): Intent =
            Intent(from, GiftSummaryActivity::class.java).putExtra(EXTRA_OVERVIEW, true)

        fun returnToGiving(activity: GiftSummaryActivity) {
            activity.finishAsCancelled()
        }

        /**
         * Submits the gift with [instrument]. [confirmed] is the donor's answer to a duplicate
         * warning, so the server then accepts the same gift again.
         */
        fun confirmProcessContribution(
            activity: GiftSummaryActivity,
            instrument: PaymentInstrument,
            frequency: DonationFrequency,
            confirmed: Boolean
        ) {
            // Each call makes a new random gift id, so a resubmit after a duplicate warning goes
            // as a new request; items and memo are read from the activity at call time.
            activity.processDonation(
                DonateInfo(
                    giftUuid = UUID.randomUUID().toString(),
                    doneeId = activity.doneeId,
                    contributions = activity.contribution.items.map { OfferingIdToAmount(it.envelopeId, it.amount) },
                    frequency = frequency,
                    memo = activity.contribution.memo,
                    payment = Payment(
                        paymentInstrumentUuid = instrument.id,
                        walletId = instrument.walletId,
                        cardBrand = instrument.cardBrand,
                        cardHolderName = instrument.cardholderName,
                        status = PaymentInstrumentStatus.EXISTING
                    ),
                    ignoreDuplicates = confirmed
                )
            )
        }
    }
}
