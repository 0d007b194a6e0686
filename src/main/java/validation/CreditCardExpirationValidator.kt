package validation

import app.input.validation.InputValidator
import app.input.validation.ValidationError
import app.strings.GeneratedResources
import com.galdatia.android.model.valueobjects.CreditCardExpiration

/**
 * Custom validator for validating credit card expiration dates.
 *
 * The `CreditCardExpirationValidator` class implements the [InputValidator] and [ValidationError]
 * interfaces and is responsible for validating credit card expiration dates.
 */
class CreditCardExpirationValidator : InputValidator, ValidationError {

    /**
     * Holds the last value given to isValid, so currentError and errorCode describe that call; it
     * stays null until isValid runs.
     */
    private var value: String? = null

    /**
     * Validates a credit card expiration date.
     *
     * This method remembers the value and delegates the validation to the
     * [CreditCardExpiration.isValid] method.
     *
     * @param value The credit card expiration date to validate.
     * @return `true` if the credit card expiration date is valid, `false` otherwise.
     */
    override fun isValid(value: String?): Boolean {
        // Must be stored before validating so a later errorCode read matches this input.
        this.value = value
        return CreditCardExpiration.isValid(value)
    }

    /**
     * Retrieves the error code associated with the current validation error.
     *
     * This method maps the current validation error to the corresponding
     * `GeneratedResources.StringIds` error code.
     *
     * @return The error code associated with the current validation error.
     */
    override val errorCode: Int
        get() {
            // NONE, reached when the last value was valid, falls back to the format message so a
            // string id is always returned.
            return when (currentError()) {
                ValidationError.ValidationErrorType.CREDIT_CARD_EXPIRATION_INVALID_FORMAT -> GeneratedResources.StringIds.invalidExpirationFormat
                ValidationError.ValidationErrorType.CREDIT_CARD_EXPIRATION_EXPIRED_CARD -> GeneratedResources.StringIds.expiredCard
                else -> GeneratedResources.StringIds.invalidExpirationFormat
            }
        }

    /**
     * Retrieves the current validation error type.
     *
     * This method determines the type of validation error based on the format and
     * expiration status of the last validated credit card expiration date.
     *
     * @return The current validation error type.
     */
    fun currentError(): ValidationError.ValidationErrorType {
        // Format is checked first, so a malformed value reports a format error even if it might
        // also count as expired.
        return when {
            !CreditCardExpiration.isWellFormed(value) -> {
                ValidationError.ValidationErrorType.CREDIT_CARD_EXPIRATION_INVALID_FORMAT
            }
            // Reached only when the format is valid, so the expiry check only sees well-formed
            // values.
            !CreditCardExpiration.isNotExpired(value) -> {
                ValidationError.ValidationErrorType.CREDIT_CARD_EXPIRATION_EXPIRED_CARD
            }
            else -> ValidationError.ValidationErrorType.NONE
        }
    }
}
