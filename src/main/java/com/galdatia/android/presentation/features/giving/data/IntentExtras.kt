/*
 * Typed helpers that write and read the giving flow's values as Intent extras under shared private
 * keys. Required values are read through the OrFail or Compat helpers or explicit checks, while
 * getMemo and getEditMemoSuccessResult return null when their value is absent. Memo edit outcomes
 * use one key per outcome, and the reader rejects an Intent holding both.
 */
package com.galdatia.android.presentation.features.giving.data

import app.extensions.getParcelableArrayListExtraOrFail
import app.extensions.getParcelableExtraOrFail
import app.ui.getParcelableExtraCompat
import android.content.Intent
import android.os.Parcelable
import com.galdatia.android.domain.data.Contribution
import com.galdatia.android.domain.data.Envelope
import com.galdatia.android.domain.data.payment.PaymentInstrument

/**
 * The keys are private, so only these functions touch these extras.
 */
private const val KEY_CONTRIBUTION = "contribution"
private const val KEY_CONTRIBUTIONS = "contributions"
private const val KEY_ENVELOPE = "envelope"
private const val KEY_CUSTOM_AMOUNT = "custom_amount"
private const val KEY_PAYMENT_ACCOUNT_ID = "payment_account_id"
private const val KEY_MEMO = "memo"
private const val KEY_EDIT_MEMO_SUCCESS_RESULT_EDITED = "edit_memo_success_result_edited"
private const val KEY_EDIT_MEMO_SUCCESS_RESULT_DELETED = "edit_memo_success_result_deleted"
private const val KEY_PAYMENT_INSTRUMENT = "KEY_PAYMENT_INSTRUMENT"


fun putContribution(intent: Intent, contribution: Contribution) {
    intent.putExtra(KEY_CONTRIBUTION, contribution)
}

fun getContribution(intent: Intent): Contribution {
    return intent.getParcelableExtraOrFail(KEY_CONTRIBUTION)
}

fun Intent.putContributions(contributions: List<Contribution>): Intent {
    // The list is copied into an ArrayList because putParcelableArrayListExtra accepts only
    // ArrayList.
    putParcelableArrayListExtra(KEY_CONTRIBUTIONS, ArrayList(contributions))
    return this
}

fun Intent.getContributions(): List<Contribution> =
    getParcelableArrayListExtraOrFail(KEY_CONTRIBUTIONS)

fun putEnvelope(intent: Intent, envelope: Envelope) {
    intent.putExtra(KEY_ENVELOPE, envelope)
}

fun getEnvelope(intent: Intent): Envelope {
    return intent.getParcelableExtraOrFail(KEY_ENVELOPE)
}

fun Intent.getCustomAmount(): Double {
    // getDoubleExtra falls back to 0.0 for a missing key, so without this check an absent amount
    // would read as zero.
    if (!hasExtra(KEY_CUSTOM_AMOUNT)) {
        throw IllegalStateException("Custom amount not present.")
    }
    return getDoubleExtra(KEY_CUSTOM_AMOUNT, 0.0)
}

fun Intent.putCustomAmount(customAmount: Double): Intent {
    putExtra(KEY_CUSTOM_AMOUNT, customAmount)
    return this
}

/**
 * The sealed base type is not Parcelable itself, so the cast selects the Parcelable putExtra
 * overload; it succeeds because every subclass implements Parcelable.
 */
fun Intent.putPaymentAccountId(successResult: ChoosePaymentAccountResult): Intent =
    putExtra(KEY_PAYMENT_ACCOUNT_ID, successResult as Parcelable)

/**
 * The value is read as a plain Parcelable and cast back; a different Parcelable stored under this
 * key makes the cast throw ClassCastException.
 */
fun getPaymentAccountId(intent: Intent): ChoosePaymentAccountResult =
    intent.getParcelableExtraOrFail<Parcelable>(KEY_PAYMENT_ACCOUNT_ID) as ChoosePaymentAccountResult

/**
 * Unlike the other getters, a missing memo yields null rather than failing.
 */
fun getMemo(intent: Intent): String? =
    intent.getStringExtra(KEY_MEMO)

fun putMemo(intent: Intent, memo: String) {
    intent.putExtra(KEY_MEMO, memo)
}

fun putEditMemoEdited(intent: Intent, result: EditMemoSuccessResult.Edited) {
    intent.putExtra(KEY_EDIT_MEMO_SUCCESS_RESULT_EDITED, result)
}

fun putEditMemoDeleted(intent: Intent) {
    intent.putExtra(
        KEY_EDIT_MEMO_SUCCESS_RESULT_DELETED,
        EditMemoSuccessResult.Deleted()
    )
}

fun getEditMemoSuccessResult(intent: Intent): EditMemoSuccessResult? {

    // Both keys present means the results contradict each other, so this throws
    // IllegalStateException before either one is read.
    if (intent.hasExtra(KEY_EDIT_MEMO_SUCCESS_RESULT_EDITED) &&
        intent.hasExtra(KEY_EDIT_MEMO_SUCCESS_RESULT_DELETED)
    ) throw IllegalStateException("Intent has conflicting values")

    return when {
        intent.hasExtra(KEY_EDIT_MEMO_SUCCESS_RESULT_EDITED) -> {
            // requireNotNull throws IllegalArgumentException with this message when the compat
            // getter returns null for the key.
            requireNotNull(
                intent.getParcelableExtraCompat(
                    KEY_EDIT_MEMO_SUCCESS_RESULT_EDITED,
                    EditMemoSuccessResult.Edited::class.java
                )
            ) { "Result is of wrong type." }
        }

        intent.hasExtra(KEY_EDIT_MEMO_SUCCESS_RESULT_DELETED) -> {
            requireNotNull(
                intent.getParcelableExtraCompat(
                    KEY_EDIT_MEMO_SUCCESS_RESULT_DELETED,
                    EditMemoSuccessResult.Deleted::class.java
                )
            ) { "Result is of wrong type." }
        }

        else -> {
            // With neither key set, no edit result was recorded.
            null
        }
    }
}

fun getPaymentInstrument(intent: Intent): PaymentInstrument =
    intent.getParcelableExtraOrFail(KEY_PAYMENT_INSTRUMENT)

fun Intent.putPaymentInstrument(paymentInstrument: PaymentInstrument): Intent =
    putExtra(KEY_PAYMENT_INSTRUMENT, paymentInstrument)
