/*
 * Maps numeric error codes onto named giving errors, with UNKNOWN as the fallback for any code
 * that no entry lists.
 */
package com.galdatia.android.domain.data.error

import androidx.annotation.Keep

@Keep
enum class GivingError(val codes: List<Int>) {
    UNKNOWN(listOf(-1)),
    PAGE_NOT_FOUND(listOf(404)),
    DONOR_EMAIL_REQUIRED(listOf(450)),
    DONOR_EMAIL_NOT_VERIFIED(listOf(460)),
    SERVER_ERROR(listOf(500)),
    NO_ACCESS(listOf(503)),
    DUPLICATE_DONATION(listOf(1292)),
    INACTIVE_DONEE(listOf(1301)),
    NO_DONOR_CREDENTIALS(listOf(5001)),
    INVALID_ZIP_CODE(listOf(5050)),
    NO_INTERNET_CONNECTION(listOf(5100)),
    GOOGLE_SIGN_IN_CANCELLED(listOf(12501)),
    UNAUTHORIZED(listOf(401));

    val mainCode: Int
        get() = codes[0]

    companion object {
        fun findByCode(code: Int): GivingError {
            // Scans entries in declaration order and returns the first whose list holds the code,
            // so a duplicated code resolves to the earlier entry.
            return entries.find { value -> value.codes.contains(code) }
                ?: UNKNOWN
        }
    }
}
