/*
 * Collects the billing city and state for a pending payment account, then either adds that account
 * as a new payment instrument or updates an expired card, and then continues the donation flow or
 * returns to the caller. The activity reads the country code and exit mode from its intent and
 * prefills the content view from the address held in the shared GarviVo cache. On submit it writes
 * city and state into the cache and picks one of four branches from the cache and authentication
 * state. It runs the matching use case in lifecycleScope and hands a successful instrument to
 * onPaymentInstrumentResult, which decides where to go next.
 */
package com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_billing_address

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import analytics.AnalyticsEvent
import app.model.GivingResult
import app.model.isError
import app.model.isSuccess
import app.donation.model.Territory
import com.galdatia.android.R
import com.galdatia.android.base.navigation.NavigationManager
import com.galdatia.android.domain.data.payment.PaymentInstrument
import garvivo.state.GarviVoStore as GarviVoCache
import com.galdatia.android.domain.usecase.IsAuthenticatedUseCase
import app.payment.usecase.AddPaymentInstrumentUseCase
import app.payment.usecase.UpdateExpiredCreditCardUseCase
import com.galdatia.android.model.valueobjects.City
import com.galdatia.android.model.valueobjects.State
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.giving.data.ChoosePaymentAccountResult
import com.galdatia.android.presentation.features.giving.data.putPaymentAccountId
import com.galdatia.android.presentation.features.giving.data.putPaymentInstrument
import com.galdatia.android.presentation.features.profile.AccountNavigationManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.kodein.di.instance

class EnterBillingCityStateActivity : KtAndroidActivity() {

    private val contentView: EnterBillingCityStateContentView by
        lazyFindView(R.id.contentView)

    private val navigationManager: NavigationManager by di.instance()
    private val accountNavigationManager: AccountNavigationManager by di.instance()

    private val addPaymentInstrumentUseCase: AddPaymentInstrumentUseCase by di.instance()
    private val isAuthenticatedUseCase: IsAuthenticatedUseCase by di.instance()

    private val updateExpiredCreditCardUseCase: UpdateExpiredCreditCardUseCase by di.instance()

    private val garviVoCache: GarviVoCache by di.instance()

    /**
     * Read lazily from the extra written by newIntent. It defaults to true when the extra is
     * absent, so callers that omit it land on the add-payment-method screen after a
     * payment-method-only operation.
     */
    private val exitToWallet by lazy { intent.getBooleanExtra("EXIT_TO_WALLET", true) }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Caps the font scale before the activity's resources are built: a system scale of 1.5
        // becomes 1.3, while 1.2 is kept. The change is made on a new Configuration and then
        // applied as an override.
        val configuration = Configuration(newBase?.resources?.configuration)
        // cap the font scale
        if (configuration.fontScale > 1.3f) {
            configuration.fontScale = 1.3f
        }
        applyOverrideConfiguration(configuration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_billing_city_state)

        // For a territory code, the state field validates as US and is prefilled with the
        // territory code itself as the state value. Any other code only sets the validator.
        intent?.let { data ->
            data.getStringExtra("country_code")?.let { code ->
                // prepare state view
                if (Territory.isTerritory(code)) {
                    // force to US for states
                    contentView.setCountryCode("US")
                    contentView.setState(State.createOrNull(code))
                } else {
                    // set country code
                    contentView.setCountryCode(code)
                }
            }
        }

        contentView.onBackNavigation = ::finish

        // first look in pendingGift then directly into pendingPaymentAccount
        val pendingPaymentAddress =
            garviVoCache.pendingGift?.pendingPaymentAccount?.address
                ?: garviVoCache.pendingPaymentAccount?.address

        // This runs after the intent handling, so a saved address's country replaces the validator
        // that was set from the intent extra.
        pendingPaymentAddress?.let { ctaddr ->
            // if the address exists prefill city and state
            contentView.setCityAndState(City.createOrNull(ctaddr.city), State.createOrNull(ctaddr.state))

            // prepare state view for the saved country
            contentView.setCountryCode(ctaddr.countryIsoCode)
        }

        contentView.nextListener = { city, state ->
            postAnalyticsEvent(AnalyticsEvent.BillingCityStateNext)

            onCityStateSubmitted(city?.value, state?.value)
        }
    }

    private fun onCityStateSubmitted(city: String?, state: String?) {
        // City and state are stored before the checks below, so those checks read the cache with
        // the submitted values already in it.
        garviVoCache.setAccountCredentials(city, state)

        val billingAddressExists = garviVoCache.hasBillingAddress()
        val isLoggedUser = !isAuthenticatedUseCase.isAuthenticated()
        val isGiftUpdate = garviVoCache.hasPendingGift()

        // The branches are tried in order. With no billing address, only the account is added.
        // Otherwise, if the use case reports the user is not authenticated, the flow goes to PIN
        // entry. Otherwise a pending gift updates the card, and in every remaining case the
        // account is added and the donation continues.
        if (!billingAddressExists) {
            // try just to add the payment method
            addPaymentAccountAndContinueFlow(continueDonation = false)
        } else if (isLoggedUser) {
            navigationManager.showPinEntry(this)
        } else if (isGiftUpdate) {
            updateCardAndContinueDonationFlow(continueDonation = true)
        } else {
            addPaymentAccountAndContinueFlow(continueDonation = true)
        }
    }

    private fun updateCardAndContinueDonationFlow(continueDonation: Boolean) {
        contentView.setAsBusy(true)
        val pendingPaymentAccountToUpdate = garviVoCache.pendingPaymentAccount
        val paymentAccountToUpdate = pendingPaymentAccountToUpdate?.toPaymentAccount()
        val paymentAccountUuid = paymentAccountToUpdate?.paymentInstrumentUuid
        // Both the pending account and its instrument UUID are required. If either is null, an
        // error is shown and the busy state is undone at once.
        if (paymentAccountToUpdate != null && paymentAccountUuid != null) {
            lifecycleScope.launch {
                val result = updateExpiredCreditCardUseCase(
                    paymentAccountUuid,
                    paymentAccountToUpdate,
                )
                if (result is GivingResult.Success) {
                    onPaymentInstrumentResult(
                        continueDonation = continueDonation,
                        paymentInstrument = result.payload
                    )
                } else if (result is GivingResult.Error) {
                    showErrorMessage(result.message)
                }
                // This line runs after success, error or any other result, so the button is
                // re-enabled once the request completes, whatever the outcome.
                contentView.setAsBusy(false)
            }
        } else {
            showErrorMessage(getString(R.string.error_payment_account_unavailable))
            contentView.setAsBusy(false)
        }
    }

    private fun addPaymentAccountAndContinueFlow(continueDonation: Boolean) {
        val pendingPaymentAccountToAdd = garviVoCache.pendingPaymentAccount
        val paymentAccountToAdd = pendingPaymentAccountToAdd?.toPaymentAccount()

        // This path returns before setAsBusy is called, so there is no busy state to undo here.
        if (paymentAccountToAdd == null) {
            showErrorMessage(getString(R.string.error_payment_account_unavailable))
            return
        } else {
            contentView.setAsBusy(true)

            lifecycleScope.launch {
                val result = addPaymentInstrumentUseCase(paymentAccountToAdd)
                if (result.isSuccess()) {
                    onPaymentInstrumentResult(
                        continueDonation = continueDonation,
                        paymentInstrument = (result as GivingResult.Success).payload
                    )
                } else if (result.isError()) {
                    showErrorMessage((result as GivingResult.Error).message)
                }

                contentView.setAsBusy(false)
            }
        }
    }

    private fun onPaymentInstrumentResult(
        continueDonation: Boolean,
        paymentInstrument: PaymentInstrument
    ) {
        // With continueDonation, the instrument is kept in the cache for the next step, and the
        // activity is not finished here.
        if (continueDonation) {
            garviVoCache.setPaymentInstrument(paymentInstrument)
            // navigate to next step outside of this activity
            navigationManager.showSupport(this)
            return
        }

        // if we reached here it means that this was a payment method only operation
        garviVoCache.clear()
        if (exitToWallet) {
            accountNavigationManager.showAddPaymentMethod(this)
        } else {
            Intent().also { data ->
                data.putPaymentInstrument(paymentInstrument)
                data.putPaymentAccountId(
                    ChoosePaymentAccountResult.NonExpired(paymentInstrument.id)
                )
                setResult(Activity.RESULT_OK, data)
            }
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        postAnalyticsEvent(AnalyticsEvent.BillingCityStateShown)
    }

    companion object {
        /**
         * The extra keys set here must match the ones read in onCreate and by exitToWallet.
         */
        fun newIntent(from: Activity, countryCode: String, exitToWallet: Boolean = true): Intent =
            Intent(from, EnterBillingCityStateActivity::class.java)
                .putExtra("country_code", countryCode)
                .putExtra("EXIT_TO_WALLET", exitToWallet)
    }
}
