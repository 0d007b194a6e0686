/*
 * Accepts input only when it is non-null and DollarAmount.parseOrNull returns a value.
 */
package validation

import app.donation.model.DollarAmount
import app.input.validation.InputValidator

class ParsedAmountValidator : InputValidator {
    override fun isValid(value: String?): Boolean {
        return value != null && DollarAmount.parseOrNull(value) != null
    }
}
