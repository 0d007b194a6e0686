/*
 * Builds the Gson-serialized donation payload from a DonateInfo, copying the gift fields, mapping
 * each contribution and turning the frequency into a recurrence-rule string. The payment status
 * decides how payment is described. EXISTING or EXPIRED sends an instrument ID, or a wallet ID
 * when no instrument ID is set. NEW_INSTRUMENT sends full card and billing details. Because those
 * status checks exclude each other, at most one of the three forms is filled in. The integrity
 * token and challenge are attached as verification whatever the payment status.
 */
package donation.request

import api.request.VerificationRequest
import app.format.parseHours
import app.format.parseTimeWithCurrentCentury
import com.galdatia.android.domain.data.DonateInfo
import com.galdatia.android.domain.data.DonationFrequency
import com.google.gson.annotations.SerializedName
import payment.PaymentInstrumentStatus

data class DonateRequest(
    @SerializedName("donee_id")
    val doneeId: String,
    @SerializedName("gift_uuid")
    val giftUuid: String,
    @SerializedName("contributions")
    val contributions: List<ContributionRequest>,
    @SerializedName("recurrence")
    val recurrence: String,
    @SerializedName("memo")
    val memo: String,
    @SerializedName("force_duplicate")
    val forceDuplicate: Boolean?,
    @SerializedName("payment_instrument_id")
    val paymentInstrumentId: String?,
    @SerializedName("wallet_id")
    val walletId: Long?,
    @SerializedName("card_info")
    val cardInfo: CardInfoRequest?,
    @SerializedName("billing_info")
    val billingInfo: BillingInfoRequest?,
    @SerializedName("verification")
    val verification: VerificationRequest?
) {
    companion object {
        fun createDonateRequest(donateInfo: DonateInfo, integrityToken: String, challenge: String): DonateRequest =
            DonateRequest(
                doneeId = donateInfo.doneeId,
                giftUuid = donateInfo.giftUuid,
                contributions = donateInfo.contributions.map {
                    ContributionRequest(it.amount, it.causeId)
                },
                recurrence = toRecurrenceRule(donateInfo.frequency),
                memo = donateInfo.memo.orEmpty(),
                forceDuplicate = donateInfo.ignoreDuplicates,
                paymentInstrumentId = donateInfo.payment.paymentInstrumentUuid.takeUnless {
                    val status = donateInfo.payment.status

                    it.isNullOrBlank() || (status != PaymentInstrumentStatus.EXISTING &&
                            status != PaymentInstrumentStatus.EXPIRED)
                },
                walletId = donateInfo.payment.walletId.takeIf {
                    val status = donateInfo.payment.status

                    donateInfo.payment.paymentInstrumentUuid.isNullOrBlank()
                            && (status == PaymentInstrumentStatus.EXISTING
                            || donateInfo.payment.status == PaymentInstrumentStatus.EXPIRED)
                },
                cardInfo =
                if (donateInfo.payment.status == PaymentInstrumentStatus.NEW_INSTRUMENT)
                    CardInfoRequest(
                        donateInfo.payment.cardNumber,
                        donateInfo.payment.cardHolderName,
                        CardExpirationRequest(
                            donateInfo.payment.expiration.parseHours(),
                            donateInfo.payment.expiration.parseTimeWithCurrentCentury()),
                        donateInfo.payment.cvv)
                else null,
                billingInfo =
                if (donateInfo.payment.status == PaymentInstrumentStatus.NEW_INSTRUMENT)
                    BillingInfoRequest(
                        donateInfo.payment.postalCode,
                        donateInfo.payment.countryCode,
                        // Falls back to the city when no state or province is given
                        donateInfo.payment.stateOrProvince
                            ?: donateInfo.payment.city.orEmpty(),
                        donateInfo.payment.streetAddress,
                        donateInfo.payment.city.orEmpty())
                else null,
                verification = VerificationRequest(integrityToken, challenge)
            )

        /**
         * Maps a frequency to a recurrence-rule string. For example, EVERY_TWO_WEEKS gives
         * "FREQ=WEEKLY;INTERVAL=2" and FIRST_AND_SIXTEENTH repeats monthly on days 1 and 16. Any
         * frequency not listed yields an empty string.
         */
        private fun toRecurrenceRule(frequency: DonationFrequency): String =
            when (frequency) {
                DonationFrequency.DAILY -> "FREQ=DAILY"
                DonationFrequency.WEEKLY -> "FREQ=WEEKLY"
                DonationFrequency.EVERY_TWO_WEEKS -> "FREQ=WEEKLY;INTERVAL=2"
                DonationFrequency.FIRST_AND_SIXTEENTH -> "FREQ=MONTHLY;BYMONTHDAY=1,16"
                DonationFrequency.MONTHLY -> "FREQ=MONTHLY"
                else -> ""
            }
    }
}
