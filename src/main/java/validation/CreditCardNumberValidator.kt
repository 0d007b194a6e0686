package validation

import app.input.validation.InputValidator
import com.galdatia.android.model.valueobjects.CreditCardNumber

/**
 * Custom validator for validating credit card numbers.
 *
 * The `CreditCardNumberValidator` class implements the [InputValidator] interface and is
 * responsible for validating credit card numbers.
 */
class CreditCardNumberValidator : InputValidator {
    /**
     * Validates a credit card number.
     *
     * This method delegates the validation to the [CreditCardNumber.isValid] method.
     *
     * @param value The credit card number to validate.
     * @return `true` if the credit card number is valid, `false` otherwise.
     */
    override fun isValid(value: String?): Boolean {
        // Null and empty input get no special case here; CreditCardNumber.isValid alone decides,
        // with no allowEmpty option.
        return CreditCardNumber.isValid(value)
    }
}
