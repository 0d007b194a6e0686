/*
 * Holds the content of a billing-address screen: street, zip and country inputs, a suggestion list
 * and a next button. The owner sets the callbacks, answers street typing through
 * showAddressSuggestions, and can prefill the fields through populateFromCreditCardAddress or
 * setCreditCardAddress. Non-empty street text goes out through onStreetAddressTextEntered, and
 * empty text hides the list. On submit, street, zip and country come from the inputs, while city
 * and state come only from the stored creditCardAddress. Any change to selectedCountryIsoCode
 * reconfigures the zip field.
 */
package com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_billing_address

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.findViewLazily
import GeneratedResources.ArrayIds
import GeneratedResources.LayoutIds
import GeneratedResources.ViewIds
import app.extensions.inflate2 as inflateLayout
import com.galdatia.android.presentation.general.view.list.adapter.address.AddressLookupListAdapter as AddressLookupResultAdapter
import app.input.validation.InputErrorTracker
import kotlin.properties.Delegates
import com.galdatia.android.domain.data.CountryIsoCode
import com.galdatia.android.domain.data.Donor
import com.galdatia.android.domain.data.PlaceAddressSuggestion
import com.galdatia.android.domain.data.ZipCode
import com.galdatia.android.domain.garvivo.CreditCardAddress
import com.galdatia.android.model.valueobjects.City
import com.galdatia.android.model.valueobjects.State
import com.galdatia.android.model.valueobjects.StreetAddress
import com.galdatia.android.presentation.general.view.GaldatiaRecyclerView
import com.galdatia.android.presentation.general.view.WhiteStatusBar
import com.galdatia.android.presentation.general.widgets.button.BaseButton
import com.galdatia.android.presentation.general.widgets.input.input.CountryInputField
import com.galdatia.android.presentation.general.widgets.input.input.TextInputField

class EnterBillingAddressContentView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {
    private val statusBar by findViewLazily<WhiteStatusBar>(ViewIds.status_bar)

    private val messageTextView by findViewLazily<TextView>(ViewIds.message_text)

    private val streetAddressTextInputLayout by findViewLazily<TextInputField>(ViewIds.street_address_input)

    private val zipCodeTextInputLayout by findViewLazily<TextInputField>(ViewIds.zip_code_input)

    private val supportedCountryCodes: Array<String> = resources.getStringArray(ArrayIds.supported_country_codes)

    /**
     * Set by either prefill method and cleared by clearCreditCardAddress; when null, the next
     * click passes null for city and state.
     */
    internal var creditCardAddress: CreditCardAddress? = null

    private val countryInputLayout by findViewLazily<CountryInputField>(ViewIds.country_input)

    internal val next by findViewLazily<BaseButton>(ViewIds.next_button)

    private val listContainer by findViewLazily<View>(ViewIds.list_container)
    internal val addressListView by findViewLazily<GaldatiaRecyclerView>(ViewIds.address_list)
    /**
     * Reads the adapter set in init, so the first use must come after that assignment or the cast
     * fails on a null adapter.
     */
    private val addressLookupResultAdapter by lazy { addressListView.adapter as AddressLookupResultAdapter }

    // The current country ISO code
    internal var selectedCountryIsoCode by Delegates.observable(CountryIsoCode("US")) { _, _, newValue ->
        zipCodeTextInputLayout.configureForCountry(
            countryIsoCode = newValue.value,
            prePopulateWithValidZipCode = newValue.value !in supportedCountryCodes
        )
    }

    var onBackNavigation: (() -> Unit)? = null

    var onStreetAddressTextEntered: ((String) -> Unit)? = null

    var nextListener: ((
        streetAddress: StreetAddress,
        city: City?,
        state: State?,
        zipCode: ZipCode,
        countryIsoCode: CountryIsoCode
    ) -> Unit)? = null


    init {
        // Must run before any view property is read, since the lazy lookups resolve children of
        // this inflated layout.
        inflateLayout(LayoutIds.enter_billing_address_content)

        streetAddressTextInputLayout.showKeyboard()

        next.isEnabled = false
        // The button starts disabled and is enabled only when neither the street field nor the zip
        // field reports an error. The country field is not watched.
        InputErrorTracker { hasAnyError -> next.isEnabled = !hasAnyError }.apply {
            watchField(streetAddressTextInputLayout)
            watchField(zipCodeTextInputLayout)
        }
        streetAddressTextInputLayout.setNextFocusField(zipCodeTextInputLayout)

        statusBar.backNavigation.setOnBackClickListener {
            onBackNavigation?.invoke()
        }

        // Typed street text is forwarded for lookup; once the field is emptied, the suggestion
        // list is hidden instead.
        streetAddressTextInputLayout.addTextListener { street ->
            if (street.isNotEmpty()) {
                onStreetAddressTextEntered?.invoke(street)
            } else {
                clearAddressLookupResults()
            }
        }

        // When the street field reports valid input, the stale suggestions are cleared.
        streetAddressTextInputLayout.addValidInputListener { clearAddressLookupResults() }
        streetAddressTextInputLayout.removeValidInputListener { clearAddressLookupResults() }

        addressListView.layoutManager =
            LinearLayoutManager(addressListView.context, LinearLayoutManager.VERTICAL, false)
        addressListView.adapter = AddressLookupResultAdapter()

        next.setOnClickListener {
            // Throws if nextListener was never set. createOrThrow throws when the street field has
            // no valid text, and the zip falls back to ZipCode's default when its field has none.
            requireNotNull(nextListener).invoke(
                StreetAddress.createOrThrow(streetAddressTextInputLayout.validInputTextOrNull),
                City.createOrNull(creditCardAddress?.city),
                State.createOrNull(creditCardAddress?.state),
                ZipCode.ofOrDefault(zipCodeTextInputLayout.validInputTextOrNull),
                selectedCountryIsoCode
            )
        }

        // Routing through the property makes the observer reconfigure the zip field for the new
        // country.
        countryInputLayout.onCountrySelected = { countryIsoCode ->
            selectedCountryIsoCode = countryIsoCode
        }

    }

    fun clearCreditCardAddress() {
        creditCardAddress = null
    }

    /**
     * AddressSuggestion list
     */
    fun clearAddressLookupResults() {
        listContainer.visibility = View.GONE
        // Empties the adapter with a no-op click handler so no earlier handler stays attached.
        addressLookupResultAdapter.setResults(emptyList()) {}
    }

    fun showAddressSuggestions(
        results: List<PlaceAddressSuggestion>,
        onItemClick: (position: Int) -> Unit
    ) {
        // Results are loaded before the container is made visible.
        addressLookupResultAdapter.setResults(results, onItemClick)
        listContainer.visibility = View.VISIBLE
    }

    fun populateFromCreditCardAddress(creditCardAddress: CreditCardAddress) {
        this.creditCardAddress = creditCardAddress
        streetAddressTextInputLayout.setText(creditCardAddress.streetAddress)
        zipCodeTextInputLayout.setText(creditCardAddress.zipCode)
        countryInputLayout.setCountry(creditCardAddress.countryIsoCode)
        // Assigned after the zip text is set, so the observer's reconfiguration runs against the
        // populated zip field.
        selectedCountryIsoCode = CountryIsoCode(creditCardAddress.countryIsoCode)
    }

    fun setAsBusy(isBusy: Boolean) {
        if (isBusy) {
            next.startProcessing()
        } else {
            // Leaving the busy state only re-enables the button; it does not re-check field
            // errors.
            next.isEnabled = true
        }
    }

    fun setCreditCardAddress(donor: Donor) {

        // A null or empty donor country falls back to "US". This method configures the zip field
        // directly and does not change selectedCountryIsoCode.
        val countryIsoCode = donor.addressCountry?.takeIf { it.isNotEmpty() } ?: "US"
        countryInputLayout.setCountry(countryIsoCode)
        zipCodeTextInputLayout.configureForCountry(countryIsoCode)

        donor.streetAddress?.let { streetAddressTextInputLayout.setText(it) }
        donor.zip?.let { zipCodeTextInputLayout.setText(it) }

        // The country is read back from the country field after setCountry rather than taken from
        // countryIsoCode. A missing zip becomes a fixed "00000", and a missing street or city
        // becomes empty.
        creditCardAddress = CreditCardAddress(
            streetAddress = donor.streetAddress.orEmpty(),
            city = donor.city.orEmpty(),
            state = donor.state,
            zipCode = donor.zip ?: "00000",
            countryIsoCode = countryInputLayout.getSelectedCountryCode()
        )
    }

    fun setMessageText(messageText: String) {
        messageTextView.text = messageText
    }
}
