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
        doneeId: String,
        doneeName: String,
        contributions: List<Contribution>,
        memo: String?,
        frequency: DonationFrequency,
    )
    /**
     * The billing city and state are always supplied together in one call.
     */
    fun setAccountCredentials(city: String?, state: String?)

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
     * The gift uuid of the flow, made on first read.
     */
    val instrumentToken: String?

    val accountNumber: String?

    /** Keeps the donor's email, read back as paymentToken. */
    fun setAccountNumber(email: String)

    /** Keeps the name on the card. */
    fun setPaymentEmail(name: String)

    /**
     * A null argument leaves that stored value unchanged.
     */
    fun savePaymentDetails(creditCardNumber: String?, expiration: String?, cvv: String?)
}
