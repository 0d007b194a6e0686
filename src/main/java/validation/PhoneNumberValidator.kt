/*
 * Accepts input exactly when Memo.isValid does; null handling rests on Memo.
 */
package validation

import app.donation.model.Memo
import app.input.validation.InputValidator

class PhoneNumberValidator : InputValidator {
    override fun isValid(value: String?): Boolean {
        return Memo.isValid(value)
    }
}
