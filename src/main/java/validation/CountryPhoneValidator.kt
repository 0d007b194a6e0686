package validation

import app.donation.model.PhoneNumber
import app.input.validation.InputValidator

/**
 * A custom validator for validating phone numbers with country-specific rules.
 *
 * The `CountryPhoneValidator` class implements the `InputValidator` interface and is
 * responsible for validating phone numbers. It provides the ability
 * to validate phone numbers based on the country's ISO code.
 *
 * @param allowEmpty Set to `true` if empty or blank phone numbers should be considered valid,
 * and `false` otherwise.
 */
class CountryPhoneValidator(
    private val allowEmpty: Boolean
) : InputValidator {

    /**
     * Validates a phone number without a country ISO code.
     *
     * @param value The phone number text to validate.
     * @return `true` if the phone number is valid according to the specified criteria, `false` otherwise.
     */
    override fun isValid(value: String?): Boolean {
        // Passes a null country, so the number is checked without any country-specific rules.
        return if(allowEmpty) {
            // With allowEmpty, null, empty and whitespace-only input pass without being parsed,
            // because the || short-circuits.
            value.isNullOrBlank() || PhoneNumber.createOrNull(value,null) != null
        } else {
            PhoneNumber.createOrNull(value,null) != null
        }
    }

    /**
     * Validates a phone number with a specified country's ISO code.
     *
     * This method validates the given phone number based on the specified country's ISO code.
     *
     * @param value The phone number text to validate.
     * @param countryIsoCode The ISO code of the country to use for validation.
     * @return `true` if the phone number is valid according to the specified criteria, `false` otherwise.
     */
    fun isValidForCountry(value: String?, countryIsoCode: String): Boolean {
        // Uses the same empty-input rule as isValid, but parses with the given country ISO code.
        return if(allowEmpty) {
            value.isNullOrBlank() || PhoneNumber.createOrNull(value, countryIsoCode) != null
        } else {
            PhoneNumber.createOrNull(value, countryIsoCode) != null
        }
    }
}
