package validation

import app.input.validation.InputValidator
import com.galdatia.android.domain.data.ZipCode

/**
 * Custom validator for validating ZIP codes based on a country code.
 *
 * The `ZipCodeValidator` class implements the [InputValidator] interface and is
 * responsible for validating ZIP codes for a specific country.
 *
 * @property forCountry The country code (e.g., US for United States) for which the ZIP code should be validated.
 * @property strict Stored with the validator but not used during validation.
 * @property allowEmpty If `true`, empty or blank ZIP codes are considered valid.
 */
class ZipCodeValidator(
    private val forCountry: String = "US",
    private val strict: Boolean = true,
    private val allowEmpty: Boolean = false,
) : InputValidator {
    /**
     * Validates a ZIP code based on the specified country code.
     *
     * This method delegates the validation to the [ZipCode.isValid] method
     * for the specified country.
     *
     * @param value The ZIP code to validate.
     * @return `true` if the ZIP code is valid, `false` otherwise.
     */
    override fun isValid(value: String?): Boolean {
        // With allowEmpty, null, empty and whitespace-only codes pass without checking forCountry,
        // because the || short-circuits.
        return if(allowEmpty) {
            value.isNullOrBlank() || ZipCode.isValidPostalCode(value, forCountry)
        } else {
            // strict plays no part here; only the value and forCountry reach ZipCode.isValid.
            ZipCode.isValidPostalCode(value, forCountry)
        }
    }
}
