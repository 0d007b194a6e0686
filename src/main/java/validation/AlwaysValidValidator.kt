package validation

import app.input.validation.InputValidator

/**
 * Validator that always returns true for any input.
 *
 * The `AlwaysValidValidator` class implements the [InputValidator] interface but always returns `true`,
 * indicating that any input is considered valid.
 */
class AlwaysValidValidator: InputValidator {
    /**
     * Validates any input.
     *
     * This implementation of the [InputValidator.isValid] method always returns `true`,
     * indicating that any input is considered valid.
     *
     * @param value The input value to validate.
     * @return Always returns `true`.
     */
    override fun isValid(value: String?): Boolean {
        // Null, empty and any other text all pass, so pairing this with a field leaves it
        // unchecked.
        return true
    }
}
