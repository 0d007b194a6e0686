package validation

import app.donation.model.NonBlankText
import app.input.validation.InputValidator

/**
 * Validator that accepts values from which a [NonBlankText] can be created.
 *
 * The `ParsedNumberValidator` class implements the [InputValidator] interface.
 */
class ParsedNumberValidator : InputValidator {
    /**
     * Validates whether a [NonBlankText] can be created from the input.
     *
     * @param value The input text value to validate.
     * @return `true` if [NonBlankText.createOrNull] yields a value, `false` otherwise.
     */
    override fun isValid(value: String?): Boolean {
        // Any input for which NonBlankText.createOrNull returns null, including null itself, is
        // rejected.
        return NonBlankText.createOrNull(value) != null
    }
}
