/*
 * Models an outcome as a Success with a payload or an Error with a code and message, whose
 * GivingError is looked up from the code when the Error is built. The companion factories build
 * Errors from a GivingError, from a nullable code and message, or from defaults, and several of
 * them are aliases of others.
 */
package app.model

import com.galdatia.android.domain.data.error.GivingError

sealed class GivingResult<out T> {

    companion object {
        /**
         * Only the code is taken; the message stays the default "Unknown Error".
         */
        fun <T> fromGivingError(givingError: GivingError): Error<T> =
                Error(givingError.mainCode)

        /**
         * Nulls fall back to the UNKNOWN code and the text "UNKNOWN".
         */
        fun <T> createError(code: Int?, message: String?): Error<T> =
            Error(
                code ?: GivingError.UNKNOWN.mainCode,
                message ?: "UNKNOWN"
            )

        fun <T> unknown(): Error<T> =
                fromGivingError(GivingError.UNKNOWN)

        fun <T> unauthorized(): Error<T> =
            Error(GivingError.UNAUTHORIZED.mainCode, "")

        fun <T> error(code: Int?, message: String?): Error<T> = createError(code, message)

        fun <T> error(givingError: GivingError): Error<T> = fromGivingError(givingError)

        fun <T> failure(error: GivingError): Error<T> = fromGivingError(error)

        fun <T> unknownError(): Error<T> = unknown()

        fun <T> defaultError(): Error<T> = Error()
    }

    data class Success<out T>(val payload: T) : GivingResult<T>() {
        val data: T get() = payload
    }
    data class Error<out T>(
        val code: Int = -1,
        val message: String = "Unknown Error"
    ) : GivingResult<T>() {
        val givingError = GivingError.findByCode(code)

        fun <R> retype(): Error<R> = Error(code, message)

        fun <R> toResult(): Error<R> = retype()
    }
}
