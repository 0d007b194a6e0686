/*
 * Builds the JSON body for updating a payment-card instrument from a Payment domain object. The
 * companion create checks the card number and CVV through value-object validators and splits the
 * expiration into month and year strings. It also derives the region and nests the integrity token
 * and challenge in a VerificationRequest. A flag switches it to a reduced body that holds only the
 * expiry and the verification.
 */
package api.request

import app.format.parseHours
import app.format.parseTimeWithCurrentCentury
import app.locale2.isUs
import com.galdatia.android.domain.data.payment.Payment
import com.galdatia.android.model.valueobjects.CreditCardCvv
import com.galdatia.android.model.valueobjects.CreditCardNumber
import com.google.gson.annotations.SerializedName

/**
 * Every field except type is nullable and defaults to null, so a body can hold just the fields a
 * call needs; type defaults to "payment-card".
 */
data class UpdatePaymentInstrumentRequest(
    @SerializedName("account_number")
    val accountNumber: String? = null,
    @SerializedName("address1")
    val address: String? = null,
    @SerializedName("cardholder_name")
    val cardholderName: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("cvv")
    val cvv: String? = null,
    @SerializedName("expiry_month")
    val expiryMonth: String? = null,
    @SerializedName("expiry_year")
    val expiryYear: String? = null,
    @SerializedName("postal_code")
    val postalCode: String? = null,
    @SerializedName("region")
    val region: String? = null,
    @SerializedName("preferred")
    val preferred: Boolean? = null,
    @SerializedName("type")
    val type: String = "payment-card",
    @SerializedName("verification")
    val verification: VerificationRequest? = null,
) {
    companion object {
        /**
         * accountNumber and cvv become null when createOrNull rejects the input. city falls back
         * to an empty string, but region reads the raw city, so region can still be null. For
         * example, a non-US payment with no state and city "Lyon" gets region "Lyon", while a US
         * one gets null. When verificationOnly is true, the return inside the verification
         * argument leaves create with the reduced request, and the full request's arguments,
         * already evaluated, are discarded.
         */
        fun create(
            newPaymentInstrument: Payment,
            integrityToken: String,
            challenge: String,
            verificationOnly: Boolean = false
        ): UpdatePaymentInstrumentRequest { return UpdatePaymentInstrumentRequest(
            accountNumber = CreditCardNumber.createOrNull(newPaymentInstrument.cardNumber)?.value,
            address = newPaymentInstrument.streetAddress,
            cardholderName = newPaymentInstrument.cardHolderName,
            city = newPaymentInstrument.city ?: "",
            country = newPaymentInstrument.countryCode,
            cvv = CreditCardCvv.createOrNull(newPaymentInstrument.cvv)?.value,
            expiryMonth = newPaymentInstrument.expiration.parseHours().toString(),
            expiryYear = newPaymentInstrument.expiration.parseTimeWithCurrentCentury().toString(),
            postalCode = newPaymentInstrument.postalCode,
            // Without a state, the city stands in as region except for US addresses
            region = newPaymentInstrument.stateOrProvince
                ?: if (newPaymentInstrument.countryCode.isUs()) null else newPaymentInstrument.city,
            preferred = null,
            type = "payment-card",
            verification = if (verificationOnly) {
                // Only the expiry date and the verification data are sent
                return UpdatePaymentInstrumentRequest(
                    expiryMonth = newPaymentInstrument.expiration.parseHours().toString(),
                    expiryYear = newPaymentInstrument.expiration.parseTimeWithCurrentCentury().toString(),
                    verification = VerificationRequest(
                        integrityToken = integrityToken,
                        challenge = challenge,
                    )
                )
            } else VerificationRequest(
                integrityToken = integrityToken,
                challenge = challenge,
            )
        ) }
    }
}
