/*
 * Converts a stored payment account into a PendingPaymentAccount, packing the five address fields
 * into a CreditCardAddress and carrying id, wallet, holder name, card number, expiration, cvv and
 * status; brand and masked number are not passed on.
 */
package giving.flow

import com.galdatia.android.domain.data.GivingPaymentAccount
import com.galdatia.android.domain.garvivo.CreditCardAddress
import com.galdatia.android.domain.garvivo.PendingPaymentAccount

fun GivingPaymentAccount.toPendingPaymentAccount(): PendingPaymentAccount {
    val creditCardAddress = CreditCardAddress.create(
        streetAddress,
        city,
        state,
        zipCode,
        countryIsoCode
    )

    // The fifth constructor parameter keeps its default value.
    return PendingPaymentAccount(
        paymentInstrumentId,
        walletId,
        cardHolderName,
        creditCardNumber,
        expiration = expiration,
        cvv = cvv,
        address = creditCardAddress,
        status = status
    )
}
