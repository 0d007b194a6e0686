package validation

import app.input.validation.InputValidator
import com.galdatia.android.model.valueobjects.EmailAddress

/**
 * A custom validator for validating email address text fields.
 *
 * The `EmailAddressValidator` class implements the `InputValidator` interface and is
 * responsible for validating email address text fields based on the specified criteria.
 */
class EmailAddressValidator : InputValidator {
    /**
     * Validates an email address text input.
     *
     * This method validates the given email address text input based on the following rules:
     * - The email address is checked against specific criteria.
     *
     * @param value The email address text to validate.
     * @return `true` if the email address text is valid according to the specified criteria, `false` otherwise.
     */
    override fun isValid(value: String?): Boolean {
        // There is no allowEmpty option, so whether null or blank input passes rests entirely on
        // EmailAddress.isValid.
        return EmailAddress.isValid(value)
    }
}
