/*
 * Outcome of choosing a payment account: an account id flagged expired or non-expired, or a
 * request to add a new one; each case parcelizes itself.
 */
package com.galdatia.android.presentation.features.giving.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed class ChoosePaymentAccountResult {
    @Parcelize
    data class NonExpired(val accountId: String) : ChoosePaymentAccountResult(), Parcelable

    @Parcelize
    data class Expired(val accountId: String) : ChoosePaymentAccountResult(), Parcelable

    @Parcelize
    object AddNew : ChoosePaymentAccountResult(), Parcelable
}
