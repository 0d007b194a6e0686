package profile

import app.donation.model.PhoneNumber
import com.galdatia.android.domain.data.ZipCode
import com.galdatia.android.model.valueobjects.EmailAddress
import com.galdatia.android.model.valueobjects.PersonName

/**
 * The profile form's values as plain strings; blank address parts are null. Two instances are
 * equal when every field is, which is how unsaved changes are told apart from the saved profile.
 */
data class ProfileDetails(
    val name: String,
    val email: String,
    val phone: String?,
    val phoneCountryIsoCode: String?,
    val streetAddress: String?,
    val zipCode: String?,
    val state: String?,
    val city: String?,
    val countryIsoCode: String?,
) {

    /**
     * States are checked for the US only, as the state field's validator does.
     */
    val isStateRequired: Boolean
        get() = countryIsoCode == "US"

    /**
     * A zip is required where the country's postal-code rule refuses an empty code.
     */
    val isZipRequired: Boolean
        get() = countryIsoCode != null && !ZipCode.isValidPostalCode("", countryIsoCode)

    /**
     * Name and email must make valid value objects; a phone, when given, must too.
     */
    fun isValid(): Boolean =
        PersonName.createOrNull(name) != null
            && EmailAddress.createOrNull(email) != null
            && (phone.isNullOrEmpty() || PhoneNumber.createOrNull(phone, phoneCountryIsoCode) != null)
}
