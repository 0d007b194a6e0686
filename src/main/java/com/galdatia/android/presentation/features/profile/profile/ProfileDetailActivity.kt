/*
 * Shows and edits the signed-in donor's profile. onCreate inflates the layout, attaches callbacks
 * to ProfileDetailContentView (back press, tab bar, address autocomplete, image change, logout,
 * change password, save) and then starts two requests through runInteraction: the donor profile
 * channel and the countries list. Each loaded profile state fills the fields through
 * setProfileFields and records a saved snapshot in the view. The countries list fills both
 * dropdowns and is also kept in a field that the address lookup reads. A successful save shows a
 * confirmation sheet whose button finishes the screen with a result whose extra keys come from the
 * launching Intent.
 */
package com.galdatia.android.presentation.features.profile.profile

import com.galdatia.android.R
import com.galdatia.android.base.navigation.NavigationManager
import app.api.DonorRepository
import app.interactor.GetAutocompleteResultsInteractor
import app.interactor.GetDonorCountriesInteractor
import app.interactor.GetDonorProfileInteractor
import app.interactor.PostLogoutInteractor
import app.interactor.PostSendForgotPasswordLinkInteractor
import app.interactor.UpdateDonorProfileInteractor
import app.navigation.model.NavigationItem
import app.util.localizeValue
import app.activityresult.BackPressBehavior
import app.dialogs.ConfirmSheetDialog
import app.dialogs.ImageConfirmDialog
import analytics.AnalyticsEvent
import profile.ProfileDetails as UnsavedProfileDetails
import com.galdatia.android.domain.data.Country
import com.galdatia.android.domain.data.Donor
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.profile.AccountNavigationManager
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.channels.ReceiveChannel
import org.kodein.di.instance
import logging.Logger

class ProfileDetailActivity : KtAndroidActivity() {

    companion object {
        /**
         * The two String parameters are key names, not values: they are stored under fixed extras,
         * and the save flow reads them back to name the extras of its result Intent.
         * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance in the task and clears the
         * activities above it.
         */
        fun newIntent(from: Context, donorNameExtraKey: String, incompleteProfileExtraKey: String): Intent =
                Intent(from, ProfileDetailActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("extra_donor_name", donorNameExtraKey)
                        .putExtra("extra_incomplete_profile_key", incompleteProfileExtraKey)
    }

    /**
     * The !! makes construction throw if either navigation item has no title. profileTitle is the
     * one sent with tab-selection analytics.
     */
    private val profileDetailTitle: String = NavigationItem.ProfileDetailItem().title!!
    private val profileTitle: String = NavigationItem.ProfileItem().title!!

    /**
     * Set only in the onSuccess of the profile request, so it is null until then and
     * cancelProfileChannel does nothing if logout happens earlier.
     */
    private var profileChannel: ReceiveChannel<GetDonorProfileInteractor.DonorProfileState>? = null
    /**
     * Assigned only when the countries request succeeds; the address lookup checks isInitialized
     * before reading it.
     */
    private lateinit var countries: List<Country>

    private val contentView: ProfileDetailContentView by lazyFindView(R.id.profile_detail_content)

    private val postSendForgotPasswordLinkInteractor: PostSendForgotPasswordLinkInteractor by instance()

    /**
     * Declining the dialog does nothing. Confirming runs the request: the progress indicator
     * appears and the link is disabled inside the interaction block, onComplete restores both, and
     * onSuccess opens the link-sent screen.
     */
    private fun handlePasswordLinkClick() {
        val imageConfirmDialog = ImageConfirmDialog(
            this,
            R.string.change_password_dialog_title,
            R.string.change_password_dialog_message,
            R.string.change_password_dialog_button
        ) { confirmed ->
            if (confirmed) {
                runInteraction({
                    this.contentView.changePasswordProgress.visibility = View.VISIBLE
                    this.contentView.changePasswordLink.isEnabled = false
                    // The interactor's return value becomes the value runInteraction hands to
                    // onSuccess.
                    val isSent = postSendForgotPasswordLinkInteractor.sendResetLinkToLoggedInUser()
                    return@runInteraction isSent
                }, onComplete = {
                    this.contentView.changePasswordProgress.visibility = View.GONE
                    this.contentView.changePasswordLink.isEnabled = true
                }, onSuccess = {
                    accountNavigationManager.showForgotPasswordLinkSent(this)
                })
            }
        }
        imageConfirmDialog.show()
    }

    private val getDonorProfileInteractor: GetDonorProfileInteractor by instance()

    private val postDonorProfileInteractor: UpdateDonorProfileInteractor by instance()

    private val postLogoutInteractor: PostLogoutInteractor by instance()

    /**
     * The resolver always returns the same BackPressBehavior, whether it closes the screen at once
     * or leaves it open behind the dialog. Confirming the dialog only submits the profile; leaving
     * after a save goes through the save listener's confirmation sheet.
     */
    private fun showNavigationBackPress() {
        addBackPressResolver {
            if (this.contentView.hasUnsavedChanges()) {
                // Ask before leaving with unsaved changes: confirm saves, otherwise the screen closes
                val dialog = ImageConfirmDialog(
                    this,
                    R.string.unsaved_changes_dialog_title,
                    R.string.unsaved_changes_dialog_message,
                    R.string.unsaved_changes_dialog_button,
                    R.drawable.ic_unsaved_changes
                ) {
                    if (it) {
                        this.contentView.submitProfile()
                    } else {
                        finish()
                    }
                }
                dialog.show()
            } else {
                finish()
            }
            // Returned on both branches, before the user answers any dialog, so the user's choice
            // does not change it.
            BackPressBehavior(true, false)
        }
    }

    private val getAutocompleteResultsInteractor: GetAutocompleteResultsInteractor by instance()

    /**
     * Every tab posts the analytics event first. ACCOUNT just closes this screen. SEARCH and HOME
     * open their screen and then close this one. GIVING opens the giving summary and keeps this
     * activity underneath. Any other tab is ignored.
     */
    private fun listenForTabSelection() {
        this.contentView.onNavigationTabClick = { tab ->
            postTabSelectedEvent(profileTitle, tab)
            when (tab) {
                BottomNavigationBar.Tab.ACCOUNT -> {
                    finish()
                }
                BottomNavigationBar.Tab.SEARCH -> {
                    navigationManager.showSearchFilter(this)
                    finish()
                }
                BottomNavigationBar.Tab.HOME -> {
                    navigationManager.showCardList(this)
                    finish()
                }
                BottomNavigationBar.Tab.GIVING -> {
                    navigationManager.showGivingSummary(this)
                }
                else -> Unit
            }
        }
    }

    /**
     * Empty queries start no request, and suggestion lists that are null or empty show nothing.
     * Picking suggestion 2 clears the list, detaches this listener and looks up
     * suggestions[2].placeId. Whatever the lookup returns, this method runs again to re-attach the
     * listener.
     */
    private fun listenForStreetAddressEntry() {
        this.contentView.onStreetAddressTextEntered = { query ->
            if (query.isNotEmpty()) {
                runInteraction({
                    val autoCompleteQuery = getAutocompleteResultsInteractor.getAutocompleteResults(query)
                    return@runInteraction autoCompleteQuery
                }, onFailure = { true }, onSuccess = { suggestions ->
                    if (!suggestions.isNullOrEmpty()) {
                        this.contentView.showAddressSuggestions(suggestions) { index ->
                            this.contentView.clearAddressSuggestions()
                            // Detach the street-address listener so filling the field from the
                            // picked suggestion does not start another autocomplete query; it is
                            // re-attached after setAddress below, or when the lookup gives no address.
                            this.contentView.onStreetAddressTextEntered = null
                            runInteraction({
                                val addressLookupResult = getAutocompleteResultsInteractor.getAddressLookupResult(suggestions[index].placeId)
                                return@runInteraction addressLookupResult
                            }, onFailure = { listenForStreetAddressEntry(); true }, onSuccess = { result ->
                                if (result == null) listenForStreetAddressEntry()
                                if (result != null) {
                                    // A missing street address is written as an empty string, so
                                    // picking a suggestion without one clears the field.
                                    this.contentView.setAddress(result.streetAddress ?: "")
                                    listenForStreetAddressEntry()
                                    this.contentView.setCity(result.city)
                                    // Reads the lateinit countries list, which is assigned only
                                    // when the countries request succeeds; it is checked first, since
                                    // a read before that throws UninitializedPropertyAccessException.
                                    val country = if (this::countries.isInitialized) this.countries.firstOrNull { it.isoCode.value == result.countryCode } else null
                                    // If no loaded country matches the result's code, the country
                                    // dropdown keeps its previous selection and flag.
                                    if (country != null) {
                                        this.contentView.countryDropDown.selectCountry(country.isoCode.value, country.name)
                                        this.contentView.countryDropDown.setFlagIcon(country.flagImageUrl)
                                    }
                                    this.contentView.setState(result.state)
                                    this.contentView.setZipcode(result.zipCode)
                                }
                            })
                        }
                    }
                })
            }
        }
    }

    /**
     * The same country list feeds both the phone-code dropdown and the address country dropdown.
     */
    private val getPhoneCodeCountriesInteractor: GetDonorCountriesInteractor by instance()

    private val donorRepository: DonorRepository by instance()

    private val navigationManager: NavigationManager by instance()

    private val accountNavigationManager: AccountNavigationManager by instance()

    /**
     * Runs once for each LoadedProfileState the channel delivers. It fills every field, then
     * stores the snapshot in savedProfileDetails, then validates the inputs and sets up the text
     * watchers, so the setters above run before that setup.
     */
    private fun setProfileFields(donor: Donor) {
        this.contentView.setName(donor.name)
        this.contentView.setEmail(donor.email)
        val phoneCountry = donor.phoneCountry
        if (!phoneCountry.isNullOrBlank()) {
            this.contentView.phoneDropdown.setCountry(phoneCountry)
        }
        val phone = donor.phone
        if (phone != null) {
            this.contentView.setPhoneNumber(phone)
        }
        // Detached while the saved address is written, so filling the field does not send an
        // autocomplete query; re-attached just below.
        this.contentView.onStreetAddressTextEntered = null
        val streetAddress = donor.streetAddress
        if (streetAddress != null) {
            this.contentView.setAddress(streetAddress)
        }
        listenForStreetAddressEntry()
        this.contentView.setCity(donor.city)
        val addressCountry = donor.addressCountry
        if (!addressCountry.isNullOrBlank()) {
            // Only the ISO code is set here, with an empty name. The countries success callback
            // adds the flag and name for whatever code the dropdown holds when it runs.
            this.contentView.countryDropDown.selectCountry(addressCountry, "")
        }
        // With the placeholder zip, the state is shown exactly as stored. Otherwise it goes
        // through localizeValue with the app resources.
        if (donor.zip == "00000") {
            this.contentView.setState(donor.state)
        } else {
            this.contentView.setState(localizeValue(resources, donor.state))
        }
        this.contentView.setZipcode(donor.zip)

        // Turns null, "" or "  " into null and returns any other text unchanged, e.g. "Austin"
        // stays "Austin".
        fun emptyStringToNull(str: String?): String? {
            return if (str.isNullOrBlank()) null else str
        }

        // The placeholder zip "00000" and state "00" count as not set
        val donorZip = emptyStringToNull(donor.zip)?.takeUnless { it == "00000" }
        val donorState = emptyStringToNull(donor.state)?.takeUnless { it == "00" }

        // The snapshot stores blank street, city and country as null. Name, email, phone and phone
        // country are passed exactly as the donor holds them.
        this.contentView.savedProfileDetails = (
            UnsavedProfileDetails(
                donor.name, donor.email, donor.phone,
                donor.phoneCountry, emptyStringToNull(donor.streetAddress),
                donorZip, donorState, emptyStringToNull(donor.city),
                emptyStringToNull(donor.addressCountry)
            )
        )

        val imageUrl = donor.imageUrl
        // The link text depends only on whether an image URL exists. A failed image load is logged
        // and changes nothing on screen.
        if (imageUrl == null) {
            this.contentView.setProfileImageLinkText(R.string.add_profile_image)
        } else {
            this.contentView.setProfileImageLinkText(R.string.change_profile_image)
            this.contentView.loadImage(imageUrl) { error ->
                Logger.error("unable to load donor profile image: $imageUrl", error)
            }
        }
        this.contentView.validateInputFields()
        this.contentView.setupTextWatchers()
    }

    /**
     * The for loop suspends until the channel is closed or cancelled, so this call, and the
     * onSuccess callback that makes it, does not return while the profile keeps streaming. States
     * are handled in arrival order; an empty profile shows an error, and states other than empty
     * or loaded are ignored.
     */
    private suspend fun startCapturingDonorProfileChannel() {
        profileChannel?.let {
            for (state in it) {
                when (state) {
                    is GetDonorProfileInteractor.DonorProfileState.EmptyProfileState -> showErrorMessage(R.string.profile_load_error)
                    is GetDonorProfileInteractor.DonorProfileState.LoadedProfileState -> setProfileFields(state.donor)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Called before logout so no further profile state can refill the fields while the logout
     * request runs.
     */
    private fun cancelProfileChannel() {
        profileChannel?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Passing 0 for both animations turns off the transition animation when the screen is
        // paused.
        overridePendingTransition(0, 0)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before any contentView access, since the view is looked up in this layout.
        setContentView(R.layout.activity_profile_detail)

        showNavigationBackPress()

        listenForTabSelection()

        // Goes through the dispatcher so the on-screen back arrow uses the same unsaved-changes
        // check as the system back gesture.
        this.contentView.backNavigation.setOnBackClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Focus on the root view closes the soft keyboard for the view's window.
        this.contentView.rootOnFocusListener = {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(this.contentView.applicationWindowToken, 0)
        }
        listenForStreetAddressEntry()
        // Before showing the snackbar it captures the edited values, the saved snapshot and the
        // country input text. The activity result listener writes them back into the view and
        // restores the snapshot, so edits typed before the image change are kept.
        this.contentView.updateImageRequestListener = {
            postAnalyticsEvent(AnalyticsEvent.ProfileUpdateImageClicked)
            val unsavedProfileDetails = this.contentView.unsavedProfileDetails
            val currentState = this.contentView.savedProfileDetails
            val revertState = this.contentView.countryDropDown.inputText
            this.navigationManager.showSnackbar(this, "image_updated_success_message")
            addActivityResultListener {
                this.contentView.setProfileDetails(unsavedProfileDetails, revertState)
                this.contentView.savedProfileDetails = currentState
            }
        }
        // The view stays disabled from the start of the request until onComplete re-enables it and
        // its header. onSuccess keeps the channel so logout can cancel it, then consumes it.
        runInteraction({
            this.contentView.isEnabled = false
            val channel = getDonorProfileInteractor.getChannel(activityScope)
            channel
        }, onComplete = {
            this.contentView.isEnabled = true
            this.contentView.header.isEnabled = true

        }, onSuccess = {
            this.profileChannel = it
            startCapturingDonorProfileChannel()
        })

        // Cancels the profile channel before logging out. Only a successful logout opens the
        // landing screen and closes this one.
        this.contentView.logoutListener = {
            postAnalyticsEvent(AnalyticsEvent.ProfileLogoutClicked)
            cancelProfileChannel()
            runInteraction({
                val logoutResult = postLogoutInteractor.logout()
                return@runInteraction logoutResult
            }, onSuccess = {
                navigationManager.showLanding(this)
                finish()
            })
        }
        this.contentView.changePasswordLink.setOnClickListener {
            postAnalyticsEvent(AnalyticsEvent.ProfileChangePasswordClicked)
            handlePasswordLinkClick()
        }
        // The nine values come from the view. Analytics record the fields that currently have
        // errors before the request starts. onFinishEnabled leaves the screen open after an Error
        // and only reports it. After a Success it shows one of two sheets, depending on whether
        // the email must be verified, and clears the donor cache as soon as the sheet is shown,
        // not when it is closed.
        this.contentView.saveListener = { name, email, phone, phoneCountryIso, address, zip, state, city, addressCountryIso ->
            fun onFinishEnabled(result: UpdateDonorProfileInteractor.UpdateDonorProfileResult) {
                if (result is UpdateDonorProfileInteractor.UpdateDonorProfileResult.Error) {
                    postAnalyticsEvent(AnalyticsEvent.ProfileSaveFailed(result.message))
                } else if (result is UpdateDonorProfileInteractor.UpdateDonorProfileResult.Success) {
                    postAnalyticsEvent(AnalyticsEvent.ProfileSaveSucceeded)
                    if (result.emailVerificationRequired) {
                        ConfirmSheetDialog(this,
                            R.drawable.ic_profile_updated_notice,
                            R.string.profile_updated_notice_title,
                            R.string.profile_updated_notice_message,
                            R.string.profile_updated_notice_button,
                            null,
                            {
                                // The extra keys are the strings the caller gave newIntent. For
                                // example, with incompleteProfileExtraKey "incomplete", the result
                                // carries result.isProfileIncomplete under "incomplete" and the
                                // saved name under the caller's name key.
                                finishAsOk(Intent()
                                    .putExtra(intent.getStringExtra("extra_incomplete_profile_key"),
                                        result.isProfileIncomplete)
                                    .putExtra(intent.getStringExtra("extra_donor_name"), name.value))
                            },
                            {}).show()
                    } else {
                        ConfirmSheetDialog(this,
                            R.drawable.ic_profile_updated,
                            R.string.profile_updated_title,
                            null,
                            R.string.profile_updated_button,
                            null,
                            {
                                finishAsOk(Intent()
                                    .putExtra(intent.getStringExtra("extra_incomplete_profile_key"),
                                        result.isProfileIncomplete)
                                    .putExtra(intent.getStringExtra("extra_donor_name"), name.value))
                            },
                            {}).show()
                    }
                    donorRepository.clearDonorCache()
                }
            }

            postAnalyticsEvent(AnalyticsEvent.ProfileSaveClicked(contentView.getFieldsWithErrors()))
            runInteraction({
                this.contentView.header.isEnabled = false
                // The save button is disabled before the update request; the header stays disabled
                // until onComplete re-enables it and the save button.
                this.contentView.disableSaveButton()
                postDonorProfileInteractor.updateProfile(name, email, phone, phoneCountryIso, address, zip, state, city, addressCountryIso)
            }, onComplete = {
                this.contentView.header.isEnabled = true
                contentView.enableSaveButton()
            }, onSuccess = {
                onFinishEnabled(it)
            })
        }
        // On success the list is stored for the address lookup. Each dropdown then looks up the
        // ISO code it already holds: a match sets its flag, and for the address dropdown also its
        // visible name, before the full list becomes the dropdown's items. If the profile has not
        // been applied yet, no code matches and only the items are set.
        runInteraction({
            val countries = getPhoneCodeCountriesInteractor.getCountries()
            return@runInteraction countries
        }, onSuccess = { countriesList ->
            countries = countriesList
            val phoneDropdown = this.contentView.phoneDropdown
            val phoneCountry = countriesList.firstOrNull { it.isoCode.value == phoneDropdown.countryIsoCode }
            if (phoneCountry != null) {
                phoneDropdown.setFlagIcon(phoneCountry.flagImageUrl)
            }
            phoneDropdown.setItems(countriesList)

            val countryDropdown = this.contentView.countryDropDown
            val addressCountry = countriesList.firstOrNull { it.isoCode.value == countryDropdown.countryIsoCode }
            if (addressCountry != null) {
                countryDropdown.setFlagIcon(addressCountry.flagImageUrl)
                countryDropdown.setInputText(addressCountry.name)
            }
            countryDropdown.setItems(countriesList)
        })
    }

    override fun onStart() {
        super.onStart()
        // Posted on every start, including when the user returns from another screen, not just on
        // first creation.
        postAnalyticsEvent(AnalyticsEvent.ProfileDetailViewed)
    }
}
