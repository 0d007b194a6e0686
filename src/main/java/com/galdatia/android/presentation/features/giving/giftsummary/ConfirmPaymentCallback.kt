/*
 * A yes-or-no callback. A yes restarts contribution processing for the stored instrument and
 * frequency, and a no clears the activity's card-update flag.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import com.galdatia.android.domain.data.DonationFrequency
import com.galdatia.android.domain.data.payment.PaymentInstrument

/**
 * The instrument and frequency are fixed at construction, so confirming always processes the
 * choice captured when this callback was created.
 */
class ConfirmPaymentCallback(
    private val activity: GiftSummaryActivity,
    private val instrument: PaymentInstrument,
    private val frequency: DonationFrequency
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            GiftSummaryActivity.confirmProcessContribution(
                activity,
                instrument,
                frequency,
                true
            )
        } else {
            // Declining sets the flag to false, so the activity no longer treats a card update as
            // in progress.
            activity.cardUpdateInProgress.value = false
        }
    }
}
