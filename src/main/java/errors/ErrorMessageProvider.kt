/*
 * Turns a failed GivingResult into one user-facing message string.
 */
package errors

import app.model.GivingResult

interface ErrorMessageProvider {
    fun getErrorMessage(resource: GivingResult.Error<*>): String
}
