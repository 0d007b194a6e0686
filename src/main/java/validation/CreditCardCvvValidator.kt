package validation

import app.input.validation.InputValidator
import com.galdatia.android.model.valueobjects.CreditCardCvv

/**
 * Custom validator for validating credit card CVV (Card Verification Value).
 *
 * The `CreditCardCvvValidator` class implements the [InputValidator] interface and is
 * responsible for validating credit card CVV codes.
 */
class CreditCardCvvValidator : InputValidator {
    /**
     * Validates a credit card CVV (Card Verification Value).
     *
     * This method delegates the validation to the [CreditCardCvv.isValid] function.
     *
     * @param value The CVV code to validate.
     * @return `true` if the CVV code is valid, `false` otherwise.
     */
    override fun isValid(value: String?): Boolean {
        // Null and empty input get no special case here; CreditCardCvv.isValid alone decides
        // whether they pass.
        return CreditCardCvv.isValid(value)
    }
}
