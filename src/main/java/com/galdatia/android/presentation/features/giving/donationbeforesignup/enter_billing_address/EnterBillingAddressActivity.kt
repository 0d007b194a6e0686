/*
 * Collects a billing address for a card payment, prefilling it from a pending gift's
 * payment-account address or the donor profile and offering street-address autocomplete that fills
 * the form from a looked-up place. On Next, the address is written to the shared GarviVoCache, and
 * saveBillingAddress picks a route: open the payment-method or add-card screen, add the pending
 * payment account, update its card, or show the donor-suspended screen. The add and update paths
 * run their use cases in activityScope with the content view marked busy. Both then hand the
 * resulting PaymentInstrument to handlePaymentInstrumentResult. That method either stores the
 * instrument and moves on to email entry, or clears the cache and then exits to the wallet or
 * returns the instrument as this activity's result, depending on the EXIT_TO_WALLET extra.
 */
package com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_billing_address

import analytics.AnalyticsEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.galdatia.android.R
import com.galdatia.android.base.navigation.NavigationManager
import com.galdatia.android.domain.data.CountryIsoCode
import com.galdatia.android.domain.data.ZipCode
import com.galdatia.android.domain.data.payment.PaymentInstrument
import com.galdatia.android.domain.garvivo.CreditCardAddress
import garvivo.state.GarviVoStore as GarviVoCache
import com.galdatia.android.domain.usecase.GetDonorUseCase
import com.galdatia.android.domain.usecase.IsAuthenticatedUseCase
import app.payment.usecase.AddPaymentInstrumentUseCase
import app.payment.usecase.UpdateExpiredCreditCardUseCase
import app.interactor.GetAutocompleteResultsInteractor
import com.galdatia.android.model.valueobjects.City
import com.galdatia.android.model.valueobjects.State
import com.galdatia.android.model.valueobjects.StreetAddress
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.giving.data.ChoosePaymentAccountResult
import com.galdatia.android.presentation.features.giving.data.getPaymentAccountId
import com.galdatia.android.presentation.features.giving.data.getPaymentInstrument
import com.galdatia.android.presentation.features.giving.data.putPaymentAccountId
import com.galdatia.android.presentation.features.giving.data.putPaymentInstrument
import com.galdatia.android.presentation.features.profile.AccountNavigationManager
import kotlinx.coroutines.launch
import app.donation.model.Territory
import org.kodein.di.instance
import app.model.GivingResult
import app.model.isError
import app.model.isSuccess
import app.locale2.isValidCountryCode

class EnterBillingAddressActivity : KtAndroidActivity() {

    companion object {
        /**
         * Passing false for exitToWallet makes the add-card path and the non-continuing path
         * return the PaymentInstrument and account id to the caller through setResult, instead of
         * opening payment methods or the wallet.
         */
        fun createIntent(
            from: Activity,
            exitToWallet: Boolean = true
        ): Intent {
            return Intent(from, EnterBillingAddressActivity::class.java).putExtra("EXIT_TO_WALLET", exitToWallet)
        }
    }

    private val contentView: EnterBillingAddressContentView by lazyFindView(R.id.cvContent)

    private val navigationManager: NavigationManager by di.instance()

    private val accountNavigationManager: AccountNavigationManager by di.instance()

    private val isAuthenticatedUseCase: IsAuthenticatedUseCase by di.instance()

    private val getDonorUseCase: GetDonorUseCase by di.instance()

    private val getAutocompleteResultsInteractor: GetAutocompleteResultsInteractor by di.instance()

    private val addPaymentInstrumentUseCase: AddPaymentInstrumentUseCase by di.instance()

    private val updateExpiredCreditCardUseCase: UpdateExpiredCreditCardUseCase by di.instance()

    private val garviVoCache: GarviVoCache by di.instance()

    /**
     * Compared with the territory-mapped country code in saveBillingAddress; only an empty code,
     * together with a city and state, counts as a selected billing address.
     */
    private val emptyIsoCode = ""

    /**
     * Read lazily from the launching intent; a missing extra defaults to true, matching
     * createIntent's default.
     */
    private val exitToWallet by lazy { intent.getBooleanExtra("EXIT_TO_WALLET", true) }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // The override configuration is applied here because applyOverrideConfiguration only takes
        // effect before resources are first used. For example, a system font scale of 1.5 becomes
        // 1.3, while 1.15 is kept.
        val updatedConfig = Configuration(newBase?.resources?.configuration)
        // Cap the font scale at 1.3
        if (updatedConfig.fontScale > 1.3f) {
            updatedConfig.fontScale = 1.3f
        }
        applyOverrideConfiguration(updatedConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_billing_address)

        contentView.onBackNavigation = {
            finish()
        }

        // True when prefill filled the form. The first successful autocomplete response after that
        // is dropped without showing suggestions, and the flag is then reset so that later typing
        // shows them. A failed lookup leaves the flag set.
        var autocompleteOnEntry = prefillBillingAddress()

        contentView.nextListener = { address, city, state, zipCode, isoCC ->
            postAnalyticsEvent(AnalyticsEvent.BillingAddressNextClicked)
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(contentView.applicationWindowToken, 0)
            saveBillingAddress(address, city, state, zipCode, isoCC)
        }
        // Each query clears previous lookup results before requesting new suggestions.
        contentView.onStreetAddressTextEntered = { query ->
            contentView.clearAddressLookupResults()
            runInteraction(
                interactorMethod = {
                    getAutocompleteResultsInteractor.getAutocompleteResults(query)
                },
                onFailure = { true },
                onSuccess = { placeSuggestions ->
                    if (!placeSuggestions.isNullOrEmpty() && !autocompleteOnEntry) {
                        // The callback gets the position of the chosen suggestion, which selects
                        // the placeId used for the full address lookup.
                        contentView.showAddressSuggestions(placeSuggestions) { index ->
                            contentView.clearAddressLookupResults()
                            runInteraction(
                                interactorMethod = {
                                    getAutocompleteResultsInteractor.getAddressLookupResult(
                                        placeId = placeSuggestions[index].placeId,
                                    )
                                },
                                onFailure = { true },
                                onSuccess = { addressLookup ->
                                    addressLookup?.let {
                                        // A missing street or zip becomes an empty string, and a
                                        // country code that is absent or fails isValidCountryCode
                                        // becomes empty; city and state stay null when missing.
                                        val location = CreditCardAddress(
                                            streetAddress = addressLookup.streetAddress ?: "",
                                            city = addressLookup.city,
                                            state = addressLookup.state,
                                            zipCode =
                                            // Bahamas addresses get the placeholder zip "00000"
                                            if (!addressLookup.country.isNullOrBlank() && addressLookup.country == "Bahamas")
                                                "00000"
                                            else
                                                addressLookup.zipCode ?: "",
                                            countryIsoCode =
                                            addressLookup.countryCode?.takeIf { it.isValidCountryCode() }
                                                ?: ""
                                        )

                                        contentView.populateFromCreditCardAddress(location)
                                    }
                                }
                            )
                        }
                    }
                    autocompleteOnEntry = false
                }
            )
        }

        // Show a hint when a payment token is cached
        if (garviVoCache.paymentToken != null) {
            contentView.setMessageText(getString(R.string.billing_address_payment_token_message))
        }
    }

    override fun onStart() {
        super.onStart()
        postAnalyticsEvent(AnalyticsEvent.BillingAddressViewed)
    }

    /**
     * Prefills the form and returns true when an address was filled in.
     */
    private fun prefillBillingAddress(): Boolean {
        // The pending gift's payment-account address takes priority over the donor profile; a
        // missing donor, or one with no street address, leaves the form empty and returns false.
        val pendingAddress = garviVoCache.pendingGift?.pendingPaymentAccount?.address
        val consume = if (pendingAddress == null) {
            // Fill the billing address from donor if no billing address selected yet
            val donor = getDonorUseCase()

            if (donor == null || donor.streetAddress.isNullOrEmpty()) {
                false
            } else {
                contentView.setCreditCardAddress(donor)
                true
            }
        } else {
            // Prefill billing address from cached pending payment source address
            contentView.populateFromCreditCardAddress(pendingAddress)
            true
        }
        return consume
    }


    /**
     * @param address = Street Address
     * @param city = City
     * @param state = State
     * @param zipCode = Zip Code
     * @param isoCC = Country ISO Code
     */
    private fun saveBillingAddress(
        address: StreetAddress,
        city: City?,
        state: State?,
        zipCode: ZipCode,
        isoCC: CountryIsoCode,
    ) {
        // Territories are saved without a country code
        val mIsoCC = if (Territory.isTerritory(isoCC.value)) CountryIsoCode("") else isoCC

        // Saved before branching, so every route below finds the entered address in the cache.
        garviVoCache.setBillingAddress(
            CreditCardAddress(
                streetAddress = address.value,
                city = city?.value,
                state = state?.value,
                zipCode = zipCode.value.orEmpty(),
                countryIsoCode = mIsoCC.value,
            )
        )

        // True only when city and state are present and the mapped country code is empty, meaning
        // a territory or a blank code. For example, a non-empty code that is not a territory
        // always routes to proceedWithBillingAddress, which receives the original, unmapped code.
        val billingAddressSelected = (city != null && state != null && mIsoCC.value == emptyIsoCode)
        val billingAddressExist = garviVoCache.hasBillingAddress()
        val isGuest = !isAuthenticatedUseCase.isAuthenticated()
        val hasPendingPayment = garviVoCache.hasPaymentAccount()

        // Branches are checked in order: address not selected, then no stored billing address (add
        // the account without continuing the donation), then guest (suspended screen), then a
        // pending payment account (update the card), else add the account and continue.
        when {
            !billingAddressSelected -> proceedWithBillingAddress(isoCC)

            !billingAddressExist -> addPaymentAccountAndContinueFlow(false)

            isGuest -> navigationManager.showDonorSuspended(this)

            hasPendingPayment -> updateCardAndContinueDonationFlow(true)

            else -> addPaymentAccountAndContinueFlow(true)
        }
    }

    private fun proceedWithBillingAddress(isoCC: CountryIsoCode) {
        if (exitToWallet) {
            navigationManager.showPaymentMethods(this, isoCC.value)
        } else {
            // Show card and result will be returned to previous activity
            addActivityResultListener { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = Intent()
                    data.putPaymentInstrument(
                        getPaymentInstrument(
                            requireNotNull(result.data) { "No payload with OK result." }
                        )
                    )
                    data.putPaymentAccountId(
                        getPaymentAccountId(
                            requireNotNull(result.data) { "No payload with OK result." }
                        )
                    )
                    setResult(
                        Activity.RESULT_OK,
                        data
                    )
                    finish()
                }
            }
            navigationManager.showAddCard(this, isoCC.value)
        }
    }

    private fun updateCardAndContinueDonationFlow(continueDonation: Boolean) {
        val paymentAccount = garviVoCache.pendingPaymentAccount?.toPaymentAccount()
        val paymentId = paymentAccount?.paymentInstrumentUuid

        // Both the pending payment account and its instrument uuid are required; otherwise an
        // error is shown and the busy state is never set.
        if (paymentAccount == null || paymentId == null) {
            showError(
                errorMessage = getString(R.string.error_payment_account_missing),
            )
            return
        }
        // Busy is cleared after either result branch inside the coroutine.
        contentView.setAsBusy(true)
        activityScope.launch {
            when (val result = updateExpiredCreditCardUseCase(paymentId, paymentAccount)) {
                is GivingResult.Error -> {
                    showError(
                        errorMessage = result.message,
                    )
                }

                is GivingResult.Success -> {
                    // The payload is cast to PaymentInstrument, so a payload of another type
                    // throws ClassCastException.
                    handlePaymentInstrumentResult(continueDonation, result.payload as PaymentInstrument)
                }
            }
            contentView.setAsBusy(false)
        }
    }

    private fun addPaymentAccountAndContinueFlow(continueDonation: Boolean) {
        // Busy is set before the null check, so the early-return path must clear it itself.
        contentView.setAsBusy(true)
        val paymentIntrument = garviVoCache.pendingPaymentAccount?.toPaymentAccount()
        if (paymentIntrument == null) {
            showError(
                errorMessage = getString(R.string.error_payment_account_missing),
            )
            contentView.setAsBusy(false)
            return
        }
        activityScope.launch {
            val result = addPaymentInstrumentUseCase(paymentIntrument)
            // A result that is neither a success nor an error skips both branches but still clears
            // busy.
            when {
                result.isSuccess -> {
                    handlePaymentInstrumentResult(continueDonation, (result as GivingResult.Success).payload as PaymentInstrument)
                }

                result.isError -> {
                    val error = result as GivingResult.Error
                    showError(
                        errorMessage = error.message,
                    )
                }
            }
            contentView.setAsBusy(false)
        }
    }

    private fun handlePaymentInstrumentResult(
        continueDonation: Boolean,
        result: PaymentInstrument
    ) {
        // Continuing keeps the cache and this activity open and moves on to email entry; otherwise
        // the whole cache, including the billing address just saved, is cleared before leaving.
        if (continueDonation) {
            garviVoCache.setPaymentInstrument(result)
            navigationManager.showEnterEmail(this)
        } else {
            garviVoCache.clear()
            if (exitToWallet) {

                accountNavigationManager.showWallet(this)
            } else {
                val data = Intent()
                data.putPaymentInstrument(result)
                data.putPaymentAccountId(
                    ChoosePaymentAccountResult.NonExpired(accountId = result.id)
                )
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }
}
