package validation

import app.donation.model.Title
import app.input.validation.InputValidator

class ParsedAmountValidator : InputValidator {
    override fun isValid(value: String?): Boolean {
        return Title.createOrNull(value) != null
    }
}
