package validation

import app.input.validation.InputValidator
import com.galdatia.android.model.valueobjects.StreetAddress

/**
 * A custom validator for validating street addresses.
 *
 * The `StreetAddressValidator` class implements the `InputValidator` interface and is
 * responsible for validating street addresses based on the specified criteria.
 *
 * @param allowEmpty Set to `true` if null or empty street addresses should be considered valid,
 * and `false` otherwise.
 */
class StreetAddressValidator(
    private val allowEmpty: Boolean
) : InputValidator {

    /**
     * Validates a street address.
     *
     * This method validates the given street address based on the following rules:
     * - If [allowEmpty] is `true`, null or empty street addresses are considered valid.
     * - If [allowEmpty] is `false`, the street address is validated against specific criteria.
     *
     * @param value The street address to validate.
     * @return `true` if a [StreetAddress] can be created from the value, `false` otherwise.
     */
    override fun isValid(value: String?): Boolean {
        return if(allowEmpty) {
            // Uses isNullOrEmpty, not isNullOrBlank, so a whitespace-only address like "  " still
            // goes to StreetAddress.createOrNull.
            value.isNullOrEmpty() || StreetAddress.createOrNull(value) != null
        } else {
            // Without allowEmpty, only a non-null StreetAddress.createOrNull result counts as valid, so
            // null input depends on create.
            StreetAddress.createOrNull(value) != null
        }
    }
}
