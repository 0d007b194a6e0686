/*
 * Pairs a payment instrument with whether it is the preselected one, as the row model passed to
 * the list adapter.
 */
package com.galdatia.android.presentation.features.giving.choosepayment

import android.os.Parcelable
import androidx.annotation.Keep
import com.galdatia.android.domain.data.payment.PaymentInstrument
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SelectablePaymentInstrument(
    val paymentInstrument: PaymentInstrument,
    val isSelected: Boolean
): Parcelable
