/*
 * Adds null-returning accessors and type checks to GivingResult, plus a case-insensitive test for
 * donor suspension messages.
 */
package app.model

import com.galdatia.android.domain.data.error.GivingError
import app.model.GivingResult.Error
import app.model.GivingResult.Success
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

fun <T> GivingResult<T>.payloadOrNull(): T? =
    if (this is Success) payload else null

fun <T> GivingResult<T>.errorCodeOrNull(): Int? =
    (this as? Error)?.code

fun <T> GivingResult<T>.errorMessageOrNull(): String? =
    (this as? Error)?.message

@OptIn(ExperimentalContracts::class)
fun <T> GivingResult<T>.isError(): Boolean {
    // The contract lets callers smart-cast the result to Error after a true return; the property
    // form gives no smart cast.
    contract { returns(true) implies (this@isError is Error<T>) }
    return this is Error
}

val <T> GivingResult<T>.isError: Boolean
    /**
     * JvmName keeps this getter from clashing with the isError() function on the JVM.
     */
    @JvmName("isErrorProperty") get() = this is Error

/**
 * Relies on Error.givingError, which is resolved from the code when the Error is built.
 */
fun <T> GivingResult<T>.isUnauthorized(): Boolean =
    this is Error && givingError == GivingError.UNAUTHORIZED

val <T> GivingResult<T>.isUnauthorized: Boolean
    @JvmName("isUnauthorizedProperty") get() = isUnauthorized()

@OptIn(ExperimentalContracts::class)
fun <T> GivingResult<T>.isSuccess(): Boolean {
    contract { returns(true) implies (this@isSuccess is Success<T>) }
    return this is Success
}

val <T> GivingResult<T>.isSuccess: Boolean
    @JvmName("isSuccessProperty") get() = this is Success

fun String.isDonorSuspendedOrNotFound() =
    contains("Donor is suspended", ignoreCase = true) || contains("Donor not found", ignoreCase = true)
