/*
 * Sends donor profile changes to DonorRepository inside InteractorFacilitator.facilitate, tagged
 * with this class's simple name. It first loads the stored donor, which is needed to tell whether
 * the email changed. The repository response becomes Result.Success with two flags, or
 * Result.Failure with a message. Exceptions thrown during the update are also turned into a
 * Failure.
 */
package app.interactor

import app.result.Result
import app.api.DonorRepository
import app.donation.model.PhoneNumber
import app.model.errorMessageOrNull
import app.model.isError
import app.model.isSuccess
import com.galdatia.android.domain.data.CountryIsoCode
import com.galdatia.android.domain.data.ZipCode
import com.galdatia.android.model.valueobjects.City
import com.galdatia.android.model.valueobjects.EmailAddress
import com.galdatia.android.model.valueobjects.PersonName
import com.galdatia.android.model.valueobjects.State
import com.galdatia.android.model.valueobjects.StreetAddress

class UpdateDonorProfileInteractor (
    private val interactorFacilitator: InteractorFacilitator,
    private val donorRepository: DonorRepository
) {

    /**
     * Success reports whether the email must be verified again and whether the profile is still
     * incomplete. Error carries a message.
     */
    sealed class UpdateDonorProfileResult {
        data class Success(
            val emailVerificationRequired: Boolean,
            val isProfileIncomplete: Boolean
        ) : UpdateDonorProfileResult()

        data class Error(val message: String) : UpdateDonorProfileResult()
    }

    /**
     * Each argument is unwrapped to its value. A null argument is passed on to the repository as
     * null.
     */
    suspend fun updateProfile(
        name: PersonName?,
        email: EmailAddress?,
        phone: PhoneNumber?,
        phoneCountryIso: CountryIsoCode?,
        address: StreetAddress?,
        zipCode: ZipCode?,
        state: State?,
        city: City?,
        countryIso: CountryIsoCode?,
    ): Result<UpdateDonorProfileResult> {
        return interactorFacilitator.facilitate(UpdateDonorProfileInteractor::class.java.simpleName) {

            // This throw sits outside the try below, so it is not converted to a Failure here and
            // propagates into facilitate.
            val donor = donorRepository.getDonor()
                ?: throw IllegalStateException("Cannot update profile when donor ID is not known.")

            try {
                val response = donorRepository.updateProfile(
                    name = name?.value,
                    email = email?.value,
                    phoneNumber = phone?.value,
                    phoneCountryCode = phoneCountryIso?.value,
                    street = address?.value,
                    city = city?.value,
                    state = state?.value,
                    zip = zipCode?.value,
                    country = countryIso?.value
                )

                when {
                    response.isSuccess() -> {
                        // The email has to be verified again only if the new email is different:
                        val emailVerificationRequired = (email != null && email.value != donor.email)
                        // The profile is incomplete if the phone number or the address is missing.
                        val profileIsIncomplete = phone?.value?.isBlank() ?: true
                            || address?.value?.isBlank()?:true
                        Result.Success(
                            UpdateDonorProfileResult.Success(
                                emailVerificationRequired,
                                profileIsIncomplete
                            )
                        )
                    }
                    response.isError() -> {
                        // If the error response has no message, a fixed fallback text is used.
                        Result.Failure(
                            message = response.errorMessageOrNull()
                                ?: "Could not update profile"
                        )
                    }
                    else -> {
                        // This covers a response that reports neither success nor error.
                        Result.Failure("Unknown Error - profile could not be updated")
                    }
                }
            }
            catch (e: Exception) {
                // An exception without a message gets the same generic text as an unknown
                // response.
                Result.Failure(message = e.message ?: "Unknown Error - profile could not be updated")
            }
        }
    }
}
