/*
 * Validation error with an integer code, plus a nested enum of error types.
 */
package app.input.validation

interface ValidationError {

    enum class ValidationErrorType {
        NONE,
        CREDIT_CARD_EXPIRATION_INVALID_FORMAT,
        CREDIT_CARD_EXPIRATION_EXPIRED_CARD
    }

    val errorCode: Int
}
