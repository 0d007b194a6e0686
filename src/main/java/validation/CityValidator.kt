package validation

import app.input.validation.InputValidator
import com.galdatia.android.model.valueobjects.City

/**
 * A custom validator for validating city names.
 *
 * The `CityValidator` class implements the `InputValidator` interface and is
 * responsible for validating city names based on the specified criteria.
 *
 * @param allowEmpty Set to `true` if empty or blank city names should be considered valid,
 * and `false` otherwise.
 */
class CityValidator(
    private val allowEmpty: Boolean
) : InputValidator {

    /**
     * Validates a city name.
     *
     * This method validates the given city name based on the following rules:
     * - If [allowEmpty] is `true`, empty or blank city names are considered valid.
     * - If [allowEmpty] is `false`, the city name is validated against specific criteria.
     *
     * @param value The city name to validate.
     * @return `true` if the city name is valid according to the specified criteria, `false` otherwise.
     */
    override fun isValid(value: String?): Boolean {
        // With allowEmpty, null, empty and whitespace-only input pass without reaching
        // City.isValid, because the || short-circuits.
        return if(allowEmpty) {
            value.isNullOrBlank() || City.isValid(value)
        } else {
            // Without allowEmpty, City.isValid alone decides, including for null and blank input.
            City.isValid(value)
        }
    }
}
