/*
 * Shows and edits a user's profile (name, email, phone, street address, city, state, zip and
 * country) and hands validated values to the host through callback properties. The host sets the
 * listener properties, fills the fields with setProfileDetails, assigns savedProfileDetails as the
 * baseline and calls setupTextWatchers so that later edits enable saving. On save, the form-level
 * check and the unsavedProfileDetails snapshot must both pass before saveListener runs; otherwise
 * field errors are shown and the scroll view jumps to the first one. Street-address typing goes
 * out through onStreetAddressTextEntered, and the host answers with showAddressSuggestions or
 * clearAddressSuggestions.
 */
package com.galdatia.android.presentation.features.profile.profile

import com.galdatia.android.presentation.general.view.list.adapter.address.AddressLookupListAdapter as AddressLookupResultAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.galdatia.android.domain.data.CountryIsoCode
import com.galdatia.android.domain.data.PlaceAddressSuggestion
import com.galdatia.android.domain.data.ZipCode
import com.galdatia.android.model.valueobjects.City
import com.galdatia.android.model.valueobjects.EmailAddress
import com.galdatia.android.model.valueobjects.PersonName
import com.galdatia.android.model.valueobjects.State
import com.galdatia.android.model.valueobjects.StreetAddress
import com.galdatia.android.presentation.general.view.GaldatiaRecyclerView
import com.galdatia.android.presentation.general.view.ImageView
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import com.galdatia.android.presentation.general.widgets.input.input.CountryDropdown
import com.galdatia.android.presentation.general.widgets.input.input.PhoneNumberDropdown
import com.galdatia.android.presentation.general.widgets.input.input.TextInputField
import dropdown.DropdownListItem
import app.extensions.smoothScrollToView
import app.ui2.digitsOnly
import navigation.BackNavigable
import app.donation.model.PhoneNumber
import profile.ProfileDetails
import resources.R
import app.extensions.inflate2 as inflateLayout
import viewutils.setBytes

/**
 * Every child view is found lazily by id, so no field below may be read before initView has
 * inflated the layout.
 */
class ProfileDetailContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    var updateImageRequestListener: (() -> Unit)? = null
    var onNavigationTabClick: ((BottomNavigationBar.Tab) -> Unit)? = null
    var onStreetAddressTextEntered: ((String) -> Unit)? = null
    /**
     * Baseline for hasUnsavedChanges; its country code also decides whether unsavedProfileDetails
     * reports a country.
     */
    var savedProfileDetails: ProfileDetails? = null
    var logoutListener: (() -> Unit)? = null
    /**
     * Name and email are always non-null when invoked; the other seven values are null when empty
     * or when their factory rejects the text.
     */
    var saveListener: ((
        name: PersonName,
        email: EmailAddress,
        phoneNumber: PhoneNumber?,
        phoneCountryCode: CountryIsoCode?,
        streetAddress: StreetAddress?,
        zipCode: ZipCode?,
        state: State?,
        city: City?,
        countryIsoCode: CountryIsoCode?
    ) -> Unit)? = null
    var rootOnFocusListener: (() -> Unit)? = null
    val backNavigation by lazy { requireViewById<View>(R.id.back_navigation) as BackNavigable }
    private val saveButton by lazy { requireViewById<TextView>(R.id.saveButton) }
    val header by lazy { requireViewById<View>(R.id.header) }
    private val image by lazy { requireViewById<ImageView>(R.id.image) }
    private val updateIcon by lazy { requireViewById<View>(R.id.update_icon) }
    private val updateIconLink by lazy { requireViewById<TextView>(R.id.updateIconLink) }
    private val nameLabel by lazy { requireViewById<TextInputField>(R.id.nameLabel) }
    private val profileUpdatePhotoProgress by lazy {
        requireViewById<ProgressBar>(R.id.profileUpdatePhotoProgress)
    }
    private val emailLabel by lazy { requireViewById<TextInputField>(R.id.emailLabel) }
    private val phoneLabel by lazy { requireViewById<PhoneNumberDropdown>(R.id.phoneLabel) }
    private val countryDropdown by lazy { requireViewById<CountryDropdown>(R.id.countryDropdown) }
    val changePasswordLink by lazy { requireViewById<View>(R.id.changePasswordLink) }
    val changePasswordProgress by lazy { requireViewById<View>(R.id.changePasswordProgress) }
    private val addressLabel by lazy { requireViewById<TextInputField>(R.id.addressLabel) }
    private val cityLabel by lazy { requireViewById<TextInputField>(R.id.cityLabel) }
    private val stateLabel by lazy { requireViewById<TextInputField>(R.id.stateLabel) }
    private val zipLabel by lazy { requireViewById<TextInputField>(R.id.zipLabel) }
    private val logoutButton by lazy { requireViewById<View>(R.id.logoutButton) }
    private val bottomNavigationBar by lazy { requireViewById<BottomNavigationBar>(R.id.bottomNavigationBar) }
    private val listContainer by lazy { requireViewById<View>(R.id.listContainer) }
    val addressListView by lazy { requireViewById<GaldatiaRecyclerView>(R.id.addressListView) }
    private val scrollView by lazy { requireViewById<ScrollView>(R.id.scrollView) }
    private val root by lazy { requireViewById<View>(R.id.root) }
    /**
     * The cast works only after initView has installed the adapter, so the first access must come
     * after that step.
     */
    private val addressLookupResultAdapter by lazy { addressListView.adapter as AddressLookupResultAdapter }

    var dropdownListItemListener: () -> List<DropdownListItem> = { emptyList() }

    init {
        initView()
    }

    // region Initialization
    private fun initView() {
        // Must run before any lazy lookup below, because requireViewById throws when the id is not
        // yet in the hierarchy.
        inflateLayout(R.layout.profile_detail_content)
        // Disable save button by default
        disableSaveButton()

        addressListView.layoutManager = LinearLayoutManager(
            addressListView.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        // The adapter is created here, and the lazy addressLookupResultAdapter depends on it for
        // its cast.
        addressListView.adapter = AddressLookupResultAdapter()

        // A tab tap with no onNavigationTabClick set throws instead of being ignored.
        bottomNavigationBar.onTabSelectedListener = {
            onNavigationTabClick?.invoke(it)
                ?: throw IllegalArgumentException("onNavigationTabClick not set")
        }
        // The photo, the edit icon and the link all lead to the same callback; each throws at
        // click time if updateImageRequestListener is unset.
        image.setOnClickListener {
            requireNotNull(updateImageRequestListener).invoke()
        }
        updateIcon.setOnClickListener {
            requireNotNull(updateImageRequestListener).invoke()
        }
        updateIconLink.setOnClickListener {
            requireNotNull(updateImageRequestListener).invoke()
        }
        // Fires only when root gains focus, not when it loses it.
        root.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                requireNotNull(rootOnFocusListener).invoke()
            }
        }
        addressLabel.addValidInputListener {
            clearAddressSuggestions()
        }
        addressLabel.addTextListener { onStreetAddressTextEntered?.invoke(it) }
        saveButton.setOnClickListener { submitProfile() }
        logoutButton.setOnClickListener {
            requireNotNull(logoutListener).invoke()
        }
        // A new country rebuilds the zip and state validators but keeps each field's current
        // nullability, then clears stale errors on all four address fields so old messages do not
        // linger.
        countryDropdown.onCountryChangeListener = { isoCode ->
            zipLabel.setValidator(countryIso2Code = isoCode, isNullable = zipLabel.isNullable)
            stateLabel.setCountryValidator(isNullable = stateLabel.isNullable, countryIso2Code = isoCode)
            addressLabel.clearError()
            cityLabel.clearError()
            zipLabel.clearError()
            stateLabel.clearError()
        }
        // Posting defers the work until after the pending layout pass, so fullScroll reaches the
        // true bottom before the dropdown opens.
        countryDropdown.onDropdownExpandedListener = {
            scrollView.post {
                scrollView.fullScroll(View.FOCUS_DOWN)
                countryDropdown.expandDropdown()
            }
        }
    }

    // endregion

    // region Public Functions
    fun setName(value: String) {
        nameLabel.inputText = value
    }


    fun setEmail(value: String) {
        emailLabel.inputText = value
    }

    fun setImageByteArray(from: ByteArray) {
        image.setBytes(from)
    }

    fun loadImage(from: String, errorHandler: (Throwable) -> Unit) {
        image.loadFromUrl(from, R.drawable.white_test_placeholder, errorHandler)
    }

    fun setPhoneNumber(value: String) {
        phoneLabel.inputText = value
    }

    fun setZipcode(zipcode: String?) {
        zipLabel.setText(zipcode ?: "")
    }

    fun setState(state: String?) {
        stateLabel.inputText = state ?: ""
    }

    fun setCity(city: String?) {
        cityLabel.setText(city ?: "")
    }

    fun setAddress(value: String) {
        addressLabel.inputText = value
    }

    fun setProfileImageLinkText(@StringRes text: Int) {
        updateIconLink.setText(text)
    }

    fun disableSaveButton() {
        saveButton.isEnabled = false
        saveButton.setTextColor(ContextCompat.getColor(context, R.color.save_button_disabled))
    }

    fun enableSaveButton() {
        saveButton.isEnabled = true
        saveButton.setTextColor(ContextCompat.getColor(context, R.color.save_button_enabled))
    }


    /**
     * Watchers are attached only here, not in init, so the caller decides when edits start
     * enabling save; nothing in this view disables it again apart from an explicit
     * disableSaveButton call.
     */
    fun setupTextWatchers() {
        // The text argument is ignored; the parameter exists only so the function matches the
        // (String) -> Unit text listener shape.
        fun setEnableSaveButton(string: String) {
            enableSaveButton()
        }

        val textFieldList = listOf(
            nameLabel,
            emailLabel,
            addressLabel,
            cityLabel,
            stateLabel,
            zipLabel,

            )
        textFieldList.forEach { textInputField ->
            textInputField.addTextListener(::setEnableSaveButton)

        }
        // Changing the phone prefix or the address country counts as an edit even when no text
        // changes.
        phoneLabel.onCountrySelectedListener = { enableSaveButton() }
        phoneLabel.addTextListener(::setEnableSaveButton)
        countryDropdown.onCountrySelectedListener = { enableSaveButton() }
    }


    /**
     * Compares by ProfileDetails equality. While savedProfileDetails is null this is always true,
     * because the snapshot is never null.
     */
    fun hasUnsavedChanges(): Boolean {
        return savedProfileDetails != unsavedProfileDetails
    }

    /**
     * Also swaps in a no-op click handler, so taps on stale rows do nothing.
     */
    fun clearAddressSuggestions() {
        listContainer.visibility = View.GONE
        addressLookupResultAdapter.setResults(emptyList()) { _ -> }
    }

    /**
     * The index passed to onItemClick refers to a position in results.
     */
    fun showAddressSuggestions(results: List<PlaceAddressSuggestion>, onItemClick: (index: Int) -> Unit){
        addressLookupResultAdapter.setResults(results, onItemClick)
        listContainer.visibility = View.VISIBLE
        scrollView.smoothScrollToView(addressLabel)
    }

    fun submitProfile() {
        // Both checks must pass: the per-field check on the widgets and the model check on the
        // snapshot. If either fails, nothing is sent.
        val isFormValid = allFieldsEmpty() && unsavedProfileDetails.isValid()
        if (!isFormValid) {
            showFieldErrors()
            return
        }
        // Taken once so that all nine arguments come from the same snapshot; the getter rebuilds
        // from the widgets on each read.
        val unsavedProfileDetails = this.unsavedProfileDetails
        // Throws IllegalArgumentException if no listener is set. The two !! calls below rely on
        // the validation above, and a name or email that PersonName or EmailAddress rejects would
        // throw here.
        val saveListener = requireNotNull(saveListener)
        saveListener.invoke(
            PersonName.createOrNull(unsavedProfileDetails.name)!!,
            EmailAddress.createOrNull(unsavedProfileDetails.email)!!,
            PhoneNumber.createOrNull(unsavedProfileDetails.phone, unsavedProfileDetails.phoneCountryIsoCode),
            CountryIsoCode.fromValueOrNull(unsavedProfileDetails.phoneCountryIsoCode),
            StreetAddress.createOrNull(unsavedProfileDetails.streetAddress),
            ZipCode.ofNullable(unsavedProfileDetails.zipCode),
            State.createOrNull(unsavedProfileDetails.state),
            City.createOrNull(unsavedProfileDetails.city),
            CountryIsoCode.fromValueOrNull(unsavedProfileDetails.countryIsoCode)
        )

    }

    private fun allFieldsEmpty(): Boolean {
        // Despite its name, this returns true only when no field reports invalid and the phone
        // field reports no error.
        return !nameLabel.isInvalid()
                && !emailLabel.isInvalid()
                && !phoneLabel.hasError()
                && !addressLabel.isInvalid()
                && !cityLabel.isInvalid()
                && !stateLabel.isInvalid()
                && !zipLabel.isInvalid()
    }

    // Blank optional fields get validators that accept an empty value
    fun validateInputFields() {
        if (phoneLabel.inputText.isBlank()) {
            phoneLabel.setPhoneValidator(true)
        }
        if (addressLabel.inputText.isBlank()) {
            addressLabel.setAddressValidator(true)
        }
        if (cityLabel.inputText.isBlank()) {
            cityLabel.setCityValidator(true)
        }
        if (stateLabel.inputText.isBlank()) {
            // State and zip emptiness rules follow the dropdown's current country code.
            stateLabel.setCountryValidator(true, countryDropdown.countryIsoCode)
        }
        if (zipLabel.inputText.isBlank()) {
            zipLabel.setValidator(countryDropdown.countryIsoCode, isNullable = true)
        }
    }

    val countryDropDown: CountryDropdown
        get() = countryDropdown

    val phoneDropdown: PhoneNumberDropdown
        get() = phoneLabel

    /**
     * Rebuilt from the widgets on every read. Empty address, zip, state and city become null,
     * while name and email stay as typed.
     */
    val unsavedProfileDetails: ProfileDetails
        get() {
            val name = nameLabel.inputText
            val email = emailLabel.inputText
            val phone = phoneLabel.inputText.digitsOnly()
            var phoneCountry: String? = phoneLabel.countryIsoCode
            // With no digits in the phone text, the phone country is dropped and later passed on
            // as "".
            if (phoneLabel.inputText.digitsOnly().isEmpty()) {
                phoneCountry = null
            }
            val address = addressLabel.inputText.takeIf { it.isNotEmpty() }
            val zip = zipLabel.inputText.takeIf { it.isNotEmpty() }
            val state = stateLabel.inputText.takeIf { it.isNotEmpty() }
            val city = cityLabel.inputText.takeIf { it.isNotEmpty() }
            val selectedCountry = countryDropdown.countryIsoCode
            val savedProfileDetailsCountryCodeValue = savedProfileDetails?.countryIsoCode
            // Country is reported only when something ties the profile to a location. Example:
            // with no saved country, no explicit selection and all four address fields empty, the
            // result is null even though the dropdown shows a code. Typing "Austin" in city makes
            // it the selected code.
            val country: String? =
                if (((savedProfileDetailsCountryCodeValue?.isNotBlank() == true)
                            || countryDropdown.getHasCountryBeenSelected()
                            || addressLabel.inputText.isNotEmpty()
                            || cityLabel.inputText.isNotEmpty()
                            || stateLabel.inputText.isNotEmpty()
                            || zipLabel.inputText.isNotEmpty())
                ) {
                    selectedCountry
                } else {
                    null
                }
            return ProfileDetails(
                name,
                email,
                phone,
                phoneCountry ?: "",
                address,
                zip,
                state,
                city,
                country,
            )
        }

    /**
     * Runs validate on each widget so errors become visible, even on fields the user never
     * touched.
     */
    private fun showFieldErrors() {
        nameLabel.validate()
        emailLabel.validate()
        phoneLabel.validate()
        addressLabel.validate()
        zipLabel.validate()
        stateLabel.validate()
        cityLabel.validate()
        val unsavedProfileDetails = this.unsavedProfileDetails
        // Reached when the model passes but a widget still objects. Empty address and city are
        // cleared, and state and zip only when the model says they are required.
        if (unsavedProfileDetails.isValid()) {
            if (unsavedProfileDetails.streetAddress.isNullOrEmpty()) {
                addressLabel.clear()
            }
            if (unsavedProfileDetails.city.isNullOrEmpty()) {
                cityLabel.clear()
            }
            if (unsavedProfileDetails.state.isNullOrEmpty() && unsavedProfileDetails.isStateRequired) {
                stateLabel.clear()
            }
            if (unsavedProfileDetails.zipCode.isNullOrEmpty() && unsavedProfileDetails.isZipRequired) {
                zipLabel.clear()
            }
        }
        scrollToFirstError()
    }

    /**
     * Checks top to bottom and scrolls only to the first field in error; if none has one, the view
     * does not move.
     */
    private fun scrollToFirstError() {
        when {
            nameLabel.hasError() -> scrollView.smoothScrollToView(nameLabel)
            emailLabel.hasError() -> scrollView.smoothScrollToView(emailLabel)
            phoneLabel.hasError() -> scrollView.smoothScrollToView(phoneLabel)
            addressLabel.hasError() -> scrollView.smoothScrollToView(addressLabel)
            cityLabel.hasError() -> scrollView.smoothScrollToView(cityLabel)
            stateLabel.hasError() -> scrollView.smoothScrollToView(stateLabel)
            zipLabel.hasError() -> scrollView.smoothScrollToView(zipLabel)
        }
    }

    /**
     * Does not touch savedProfileDetails; the caller sets that baseline separately.
     */
    fun setProfileDetails(details: ProfileDetails, countryName: String) {
        details.run {
            nameLabel.inputText = name
            emailLabel.inputText = email
            phoneLabel.inputText =
                details.phone?.digitsOnly() ?: ""
            // A null phone country or address country leaves that dropdown's current selection as
            // it is; countryName is only the label shown for the code.
            phoneCountryIsoCode?.let { phoneLabel.setCountry(it) }
            addressLabel.inputText = streetAddress ?: ""
            zipLabel.inputText = zipCode ?: ""
            stateLabel.inputText = state ?: ""
            cityLabel.inputText = city ?: ""
            countryIsoCode?.let { countryDropdown.selectCountry(it, countryName) }
        }
    }

    /**
     * Returns fixed keys in form order, and an empty list when no listed field has an error.
     */
    fun getFieldsWithErrors(): List<String> {
        val fieldsWithErrors: MutableList<String> = mutableListOf()
        if (nameLabel.hasError()) fieldsWithErrors.add("name")
        if (emailLabel.hasError()) fieldsWithErrors.add("email")
        if (phoneLabel.hasError()) fieldsWithErrors.add("phone")
        if (addressLabel.hasError()) fieldsWithErrors.add("address")
        if (cityLabel.hasError()) fieldsWithErrors.add("city")
        if (zipLabel.hasError()) fieldsWithErrors.add("zip")
        return fieldsWithErrors
    }

    // endregion
}
