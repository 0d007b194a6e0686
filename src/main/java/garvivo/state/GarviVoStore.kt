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
    /** Stores the billing city and state on the payment account. */
    fun setAccountCredentials(city: String?, state: String?)

    /** Stores the donor's email in the giving state. */
    fun setAccountNumber(email: String)

    /** Stores the card holder's name on the payment account. */
    fun setPaymentEmail(name: String)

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
     * A null argument leaves that stored value unchanged, so the details can be saved one at a
     * time.
     */
    fun savePaymentDetails(creditCardNumber: String?, expiration: String?, cvv: String?)
}
