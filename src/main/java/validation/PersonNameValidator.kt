package validation

import app.input.validation.InputValidator
import com.galdatia.android.model.valueobjects.PersonName

/**
 * A custom validator for validating person names.
 *
 * The `PersonNameValidator` class implements the `InputValidator` interface and is
 * responsible for validating person names based on the specified criteria.
 */
class PersonNameValidator : InputValidator {
    /**
     * Validates a person name.
     *
     * This method validates the given person name based on the following rules:
     * - The name is checked against specific criteria.
     *
     * @param value The person name to validate.
     * @return `true` if a [PersonName] can be created from the value, `false` otherwise.
     */
    override fun isValid(value: String?): Boolean {
        // Only a non-null result from PersonName.createOrNull counts as valid; there is no empty-input
        // option.
        return PersonName.createOrNull(value) != null
    }
}
