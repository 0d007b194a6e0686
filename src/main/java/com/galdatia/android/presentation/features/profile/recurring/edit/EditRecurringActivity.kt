/*
 * Hosts the edit flow for one recurring donation in a single fragment container, starting with the
 * edit page and swapping in the amount and envelope pages, and finishes once the fragment back
 * stack holds no entries. Payment choices come back through activity result listeners registered
 * just before each external screen opens: the account chooser, new card entry and expired card
 * update. A picked or updated instrument is not applied right away; its id is stored in
 * selectedInstrumentId and the view model, the instruments are reloaded, and the next emission of
 * editRecurringFragmentLiveData makes reselectInstrument find it in displayableAccounts and hand
 * it to the edit fragment. Chosen amounts go to the edit fragment and the cached envelope
 * fragment, and then the current page is popped.
 */
package com.galdatia.android.presentation.features.profile.recurring.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.databinding.EditRecurringBinding
import app.navigation.model.NavigationItem
import app.ui.replaceFragment
import com.galdatia.android.GeneratedResources.LayoutIds
import com.galdatia.android.GeneratedResources.ViewIds
import analytics.AnalyticsEvent
import com.galdatia.android.domain.data.RecurringDonationEnvelope
import com.galdatia.android.domain.data.payment.PaymentInstrument
import garvivo.state.GarviVoStore
import com.galdatia.android.presentation.base.mvvm.BaseDataBindingActivity
import com.galdatia.android.presentation.features.giving.data.ChoosePaymentAccountResult
import com.galdatia.android.presentation.features.giving.data.getCustomAmount
import com.galdatia.android.presentation.features.giving.data.getPaymentAccountId
import com.galdatia.android.presentation.features.giving.giftsummary.DisplayedPaymentInstruments
import com.galdatia.android.presentation.features.giving.navigation.GivingNavigationManager
import com.galdatia.android.presentation.features.profile.recurring.edit.fragment.EditRecurringChooseAmountFragment
import com.galdatia.android.presentation.features.profile.recurring.edit.fragment.EditRecurringChooseEnvelopeFragment
import com.galdatia.android.presentation.features.profile.recurring.edit.fragment.EditRecurringFragment
import logging.Logger
import org.kodein.di.instance

class EditRecurringActivity :
    BaseDataBindingActivity<EditRecurringBinding, EditRecurringActivityViewModel>() {

    /**
     * The !! makes creating the activity throw if this navigation item has no title.
     */
    override val screenName = NavigationItem.ProfileItem().title!!
    override val layoutId: Int = LayoutIds.EDIT_RECURRING_ACTIVITY
    override val viewModel: EditRecurringActivityViewModel by viewModels { viewModelFactory }

    private val givingNavigationManager: GivingNavigationManager by di.instance()
    private val garviVoCache: GarviVoStore by di.instance()


    /**
     * A single lazy instance is shown first and also receives every later instrument and amount
     * choice, so those calls always reach the page that is on screen at the start.
     */
    private val editRecurringFragment: EditRecurringFragment by lazy {
        return@lazy EditRecurringFragment.newInstance(recurringDonationId)
    }
    /**
     * Id waiting for the reloaded account list. It is cleared when it is applied and whenever a
     * new choose or update flow starts, so an old pick cannot be applied late.
     */
    private var selectedInstrumentId: String? = null
    /**
     * Built on the first showChooseEnvelope call and then reused, so envelope lists passed in
     * later calls are ignored.
     */
    private var chooseEnvelopeFragment: EditRecurringChooseEnvelopeFragment? = null

    /**
     * First read in onCreate through showInitialPage, so a missing extra makes the activity fail
     * on start rather than later.
     */
    private val recurringDonationId: String by lazy {
        intent.getStringExtra(EXTRA_RECURRING_ID)
            ?: throw IllegalArgumentException("recurringDonationId was not passed")
    }

    private fun observeEditRecurringFragment() {
        // Runs on every emission, but reselectInstrument does nothing unless an id is pending.
        viewModel.editRecurringFragmentLiveData.observe(this) {
            reselectInstrument()
        }
    }

    /**
     * Applies the pending instrument selection once the accounts have been updated.
     */
    private fun reselectInstrument() {
        // For example, with pending id "A": if the reloaded list holds "A" it is sent with changed
        // = true; if not, nothing is sent. In both cases the id is cleared, so later emissions do
        // not apply it again.
        if (selectedInstrumentId != null) {
            val instrument =
                viewModel.displayableAccounts.firstOrNull { it.paymentInstrument.id == selectedInstrumentId }?.paymentInstrument
            if (instrument != null) {
                setSelectedInstrument(
                    instrument.id,
                    viewModel.displayableAccounts,
                    DisplayedPaymentInstruments(instrument, instrument.maskedNumber, true),
                    true
                )
            }
            selectedInstrumentId = null
        }
    }

    private fun onBackStackChanged() {
        // Zero entries means the last page was popped, either by back navigation or by
        // applyEnvelopeAmount, so the activity closes.
        if (supportFragmentManager.backStackEntryCount < 1) {
            finish()
        }
    }

    override fun initViewModel() {
        binding.setModel(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showInitialPage()
        supportFragmentManager.addOnBackStackChangedListener {
            onBackStackChanged()
        }
        observeEditRecurringFragment()

        viewModel.getPaymentInstruments()
    }

    override fun onPause() {
        super.onPause()
        // Turns off the transition animation when the activity is paused.
        overridePendingTransition(0, 0)
    }

    private fun setSelectedInstrument(
        paymentInstrumentId: String,
        paymentInstruments: List<DisplayedPaymentInstruments>,
        selectedDefaultPaymentInstruments: DisplayedPaymentInstruments?,
        changed: Boolean
    ) {
        Logger.info("account ID: $paymentInstrumentId")

        // An instrument passed in explicitly wins; otherwise it is looked up by id, and when
        // neither gives a match the edit fragment is not told.
        val selectedInstrument =
            selectedDefaultPaymentInstruments
                ?: paymentInstruments.firstOrNull { it.paymentInstrument.id == paymentInstrumentId }
        if (selectedInstrument != null) {
            editRecurringFragment.onPaymentInstrumentSelected(
                selectedInstrument,
                changed
            )
        }
    }

    private fun showInitialPage() {
        replaceFragment(ViewIds.fragmentContainer, editRecurringFragment, "TAG_INITIAL_PAGE")
    }

    private fun listenForChoosePaymentAccount(displayableAccounts: List<DisplayedPaymentInstruments>) {
        // Drops any pending id before the chooser opens, so only the result of this flow can set
        // one.
        selectedInstrumentId = null
        addActivityResultListener {
            if (it.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK without data throws; other result codes are ignored.
                val resultPayload = it.data
                    ?: throw IllegalArgumentException("No payload with OK result.")
                when (val result = getPaymentAccountId(resultPayload)) {
                    is ChoosePaymentAccountResult.AddNew -> {
                        // addNewCard registers a fresh listener, so the card entry result is
                        // routed through this same branch.
                        addNewCard()
                    }
                    is ChoosePaymentAccountResult.NonExpired -> {
                        selectPaymentInstrument(result.accountId)
                    }
                    is ChoosePaymentAccountResult.Expired -> {
                        // The list is the one captured when the listener was registered, not a
                        // later reload.
                        selectExpiredInstrument(result.accountId, displayableAccounts)
                    }
                }
            }
        }
    }

    private fun selectExpiredInstrument(
        accountId: String,
        displayableAccounts: List<DisplayedPaymentInstruments>
    ) {
        val selectedExpiredPaymentInstrument =
            displayableAccounts.firstOrNull { it.paymentInstrument.id == accountId }?.paymentInstrument

        if (selectedExpiredPaymentInstrument != null) {
            updateExpiredCard(selectedExpiredPaymentInstrument)
        } else {
            // The expired id is missing from the captured list, so only an error is logged and
            // nothing is selected.
            Logger.error("onExpiredCardSelected - error: selectedExpiredPaymentInstrument is null")
        }
    }

    private fun addNewCard() {
        listenForChoosePaymentAccount(viewModel.displayableAccounts)
        givingNavigationManager.openEnterNameOnCard(this)
    }

    /**
     * A null id is also stored; reselectInstrument then skips it, so nothing is selected.
     */
    private fun selectPaymentInstrument(instrumentId: String?) {
        selectedInstrumentId = instrumentId
        viewModel.paymentInstrumentIdToSelect = selectedInstrumentId
        viewModel.getPaymentInstruments()
    }

    /**
     * Opens the expired card update flow and handles its result.
     */
    private fun updateExpiredCard(paymentInstrument: PaymentInstrument) {
        selectedInstrumentId = null
        // The instrument is saved to the store before the update screen starts.
        garviVoCache.savePaymentInstrument(paymentInstrument)
        addActivityResultListener {
            if (it.resultCode == Activity.RESULT_OK) {
                // Action 0 selects the returned card id through the reload path; action 2 logs the
                // analytics event and reopens the chooser with this instrument preset. A missing
                // action reads as -1, and that or any other value does nothing.
                when (it.data?.getIntExtra("EXTRA_RESULT_ACTION", -1)) {
                    0 -> {
                        selectPaymentInstrument(it.data?.getStringExtra("EXTRA_RESULT_KEY_CARD_UPDATED_ID"))
                    }
                    2 -> {
                        postAnalyticsEvent(AnalyticsEvent.RecurringEdit.CARD_UPDATED)
                        choosePaymentInstrument(paymentInstrument.id)
                    }
                }
            }
        }
        navigationManager.startUpdateExpiredCardForResult(this)
    }

    /**
     * Shows the choose amount page.
     */
    fun showChooseAmount(
        doneeId: String,
        recurringAmount: Double,
        recurringEnvelope: RecurringDonationEnvelope? = null
    ) {
        // Every call builds a new amount fragment with the given values.
        replaceFragment(
            ViewIds.fragmentContainer,
            EditRecurringChooseAmountFragment.newInstance(
                doneeId,
                recurringAmount,
                recurringEnvelope
            ),
            "TAG_CHOOSE_AMOUNT_PAGE"
        )
    }

    fun showChooseEnvelope(doneeId: String, envelopes: List<RecurringDonationEnvelope>) {
        if (chooseEnvelopeFragment == null) {
            chooseEnvelopeFragment = EditRecurringChooseEnvelopeFragment.newInstance(
                doneeId,
                ArrayList(envelopes)
            )
        }
        chooseEnvelopeFragment?.let {
            // Uses the same tag as the amount page.
            replaceFragment(ViewIds.fragmentContainer, it, "TAG_CHOOSE_AMOUNT_PAGE")
        }
    }

    fun choosePaymentInstrument(paymentInstrumentId: String) {
        val paymentInstruments = viewModel.displayableAccounts
        // Falls back to the first account when the id is not found; with an empty list the chooser
        // is opened with a null default id.
        val defaultPaymentInstrument =
            paymentInstruments.firstOrNull { it.paymentInstrument.id == paymentInstrumentId }
                ?: paymentInstruments.firstOrNull()
        val defaultPaymentInstrumentId = defaultPaymentInstrument?.paymentInstrument?.id

        listenForChoosePaymentAccount(paymentInstruments)
        // 111 is the request code for choosing a payment account
        givingNavigationManager.openChoosePaymentAccount(
            this,
            defaultPaymentInstrumentId,
            111
        )
    }

    /**
     * Opens the enter amount screen and applies the returned amount on RESULT_OK.
     */
    fun chooseCustomAmount(envelope: RecurringDonationEnvelope?) {
        // The listener is registered before the screen opens, so its result can reach it; a result
        // without data is ignored.
        addActivityResultListener {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.also {
                    val amount = it.getCustomAmount()
                    applyEnvelopeAmount(amount, envelope)
                }
            }
        }
        givingNavigationManager.openEnterAmount(this)
    }

    fun applyEnvelopeAmount(amount: Double, envelope: RecurringDonationEnvelope?) {
        // The edit fragment is always updated. The envelope fragment is updated only for an
        // envelope amount, and only if it has been created.
        editRecurringFragment.onDonationAmountSelected(amount, envelope)
        if (envelope != null) {
            chooseEnvelopeFragment?.onEnvelopeAmountChanged(amount, envelope)
        }
        // Popping returns to the previous page, or closes the activity through onBackStackChanged
        // if no entry is left.
        supportFragmentManager.popBackStack()
    }

    companion object {
        private const val EXTRA_RECURRING_ID = "EXTRA_RECURRING_ID"

        /**
         * Creates the intent that starts this activity.
         */
        fun newIntent(from: Context, recurringId: String): Intent {
            // The id is the only extra; recurringDonationId reads it back when the activity
            // starts.
            return Intent(from, EditRecurringActivity::class.java)
                .putExtra(EXTRA_RECURRING_ID, recurringId)
        }
    }
}
