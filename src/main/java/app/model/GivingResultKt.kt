package app.model

import com.galdatia.android.domain.data.error.GivingError
import app.model.GivingResult.Error
import app.model.GivingResult.Success

fun <T> GivingResult<T>.payloadOrNull(): T? =
    if (this is Success) payload else null

fun <T> GivingResult<T>.errorCodeOrNull(): Int? =
    (this as? Error)?.code

fun <T> GivingResult<T>.errorMessageOrNull(): String? =
    (this as? Error)?.message

fun <T> GivingResult<T>.isError(): Boolean =
    this is Error

/**
 * Checks the mapped code, not the message text.
 */
fun <T> GivingResult<T>.isUnauthorized(): Boolean =
    this is Error && givingError == GivingError.UNAUTHORIZED

fun <T> GivingResult<T>.isSuccess(): Boolean =
    this is Success

/**
 * Case-insensitive substring match, so "DONOR NOT FOUND: id" also matches.
 */
fun String.isDonorSuspendedOrNotFound() =
    contains("Donor is suspended", ignoreCase = true) || contains("Donor not found", ignoreCase = true)
