package garvivo.state

import com.galdatia.android.domain.data.Contribution
import com.galdatia.android.domain.data.DonationFrequency
import com.galdatia.android.domain.data.GivingPaymentAccount
import com.galdatia.android.domain.data.payment.PaymentInstrument
import com.galdatia.android.domain.garvivo.CreditCardAddress
import com.galdatia.android.domain.garvivo.PendingGift
import com.galdatia.android.domain.garvivo.PendingPaymentAccount

/**
 * Stored state of the giving flow: payment account, pending payment account, pending gift,
 * account credentials and payment instrument details.
 */
interface GarviVoStore {

    val paymentEmail: String?
    fun setPaymentInstrument(instrument: PaymentInstrument)
    fun savePaymentInstrument(instrument: PaymentInstrument)
    fun hasBillingAddress(): Boolean
    fun setBillingAddress(address: CreditCardAddress)
    /**
     * Separate from clear(), which clears the whole giving-flow state.
     */
    fun clearPaymentAccount()

    fun savePendingGift(
        paymentToken: String,
        token: String,
        contributions: List<Contribution>,
        name: String,
        frequency: DonationFrequency,
    )
    /**
     * The token and the account number are always supplied together in one call.
     */
    fun setAccountCredentials(token: String, accountNumber: String)

    /** The in-flight pending gift, or null if none was started. */
    val pendingGift: PendingGift?

    val paymentToken: String?

    /** The payment account of the current flow, or null if none exists. */
    val paymentAccount: GivingPaymentAccount?

    /** Whether a pending gift has been saved. */
    fun hasPendingGift(): Boolean

    /** Whether a payment account has been saved. */
    fun hasPaymentAccount(): Boolean

    /** The pending payment account, or null if none. */
    val pendingPaymentAccount: PendingPaymentAccount?

    /** Clears the stored giving-flow state. */
    fun clear()

    /**
     * Read alongside saveInstrumentToken, which is its only setter declared here.
     */
    val instrumentToken: String?

    val accountNumber: String?

    fun savePaymentToken(token: String)

    fun saveInstrumentToken(token: String)

    /**
     * One call supplies the payment token, the email and the instrument token together.
     */
    fun savePaymentDetails(token: String, email: String, instrumentToken: String)
}
