/*
 * Holds an in-progress donation in two stores: donee, contributions, memo, frequency, email and a
 * generated UUID go to the GivingStateStore, while card, address and instrument details go to the
 * PaymentAccountStore. Each setter reads the stored object or a fresh default, changes some fields
 * and hands the whole object back, so fields it does not touch keep their stored values. The
 * pendingGift getter joins both stores into one PendingGift. The account's status field decides
 * what hasPendingGift, hasPaymentAccount and paymentEmail report.
 */
package giving.flow

import app.api.DonorRepository
import app.api.GivingStateStore
import app.api.PaymentAccountStore
import com.galdatia.android.domain.data.Contribution
import com.galdatia.android.domain.data.DonationFrequency
import com.galdatia.android.domain.data.GivingPaymentAccount
import com.galdatia.android.domain.data.GivingState
import com.galdatia.android.domain.data.payment.PaymentInstrument
import com.galdatia.android.domain.garvivo.CreditCardAddress
import com.galdatia.android.domain.garvivo.PendingGift
import com.galdatia.android.domain.garvivo.PendingPaymentAccount
import contribution.digitsOnly
import garvivo.state.GarviVoStore
import payment.PaymentInstrumentStatus
import java.util.UUID

class GarviVoRepository(
    private val donorRepository: DonorRepository,
    private val preferencesRepository: GivingStateStore,
    private val sensitiveDataRepository: PaymentAccountStore
) : GarviVoStore {

    override val paymentAccount: GivingPaymentAccount?
        get() = sensitiveDataRepository.paymentAccount

    /**
     * Null when no payment account is stored; otherwise the stored account mapped by
     * toPendingPaymentAccount.
     */
    override val pendingPaymentAccount: PendingPaymentAccount?
        get() {
            val account: GivingPaymentAccount? = sensitiveDataRepository.paymentAccount

            return account?.toPendingPaymentAccount()
        }

    override fun savePendingGift(
        doneeId: String,
        doneeName: String,
        contributions: List<Contribution>,
        memo: String?,
        frequency: DonationFrequency
    ) {
        // Starting from the stored state keeps its email and giftUuid, which this method does not
        // set.
        val state = preferencesRepository.givingState ?: GivingState()
        state.doneeId = doneeId
        state.doneeName = doneeName
        state.contributions = contributions
        state.memo = memo
        state.donationFrequency = frequency

        preferencesRepository.givingState = state
    }

    /**
     * Drops both stored objects, so later reads of pendingGift, paymentAccount and the status
     * checks start from nothing.
     */
    override fun clear() {
        preferencesRepository.givingState = null
        sensitiveDataRepository.paymentAccount = null
    }

    /**
     * True only for NEW_INSTRUMENT; EXPIRED, EXISTING or no stored account give false. Enum
     * constants are single instances, so === acts as ==.
     */
    override fun hasPaymentAccount(): Boolean {
        val paymentAccount = sensitiveDataRepository.paymentAccount

        return paymentAccount?.status === PaymentInstrumentStatus.NEW_INSTRUMENT
    }

    /**
     * Returns the email saved by setAccountNumber, or null when no state is stored.
     */
    override val paymentToken: String? get() {
        val state = preferencesRepository.givingState
        return state?.email
    }

    /**
     * Each read makes a new random UUID, saves it as giftUuid and returns it, so two reads give
     * different values and the last one stays in the store.
     */
    override val accountNumber: String
        get() {
            val givingState = preferencesRepository.givingState ?: GivingState()
            val instrumentToken = UUID.randomUUID().toString()
            givingState.giftUuid = instrumentToken
            preferencesRepository.givingState = givingState

            return instrumentToken
        }

    override fun setAccountNumber(email: String) {
        val state = preferencesRepository.givingState ?: GivingState()
        state.email = email
        preferencesRepository.givingState = state
    }

    /**
     * True when pendingGift is non-null, that is when giving state exists and has a donation
     * frequency; the address fields are not consulted.
     */
    override fun hasBillingAddress(): Boolean {
        return pendingGift != null
    }

    override fun setBillingAddress(address: CreditCardAddress) {
        val paymentAccount = sensitiveDataRepository.paymentAccount ?: GivingPaymentAccount()
        paymentAccount.streetAddress = address.streetAddress
        paymentAccount.city = address.city
        paymentAccount.state = address.state
        paymentAccount.zipCode = address.zipCode
        paymentAccount.countryIsoCode = address.countryIsoCode
        sensitiveDataRepository.paymentAccount = paymentAccount
    }

    /**
     * Returns the stored paymentInstrumentId only while the account status is EXPIRED, as
     * savePaymentInstrument leaves it.
     */
    override val paymentEmail: String? get() {
        return if (hasPendingGift()) {
            sensitiveDataRepository.paymentAccount?.paymentInstrumentId
        } else null
    }

    override fun setPaymentEmail(name: String) {
        val paymentAccount = sensitiveDataRepository.paymentAccount ?: GivingPaymentAccount()
        paymentAccount.cardHolderName = name
        sensitiveDataRepository.paymentAccount = paymentAccount
    }

    /**
     * Does nothing when no account is stored; otherwise wipes card number, cvv, expiration and
     * address, keeping instrument id, wallet id, holder name, brand, masked number and status.
     */
    override fun clearPaymentAccount() {
        sensitiveDataRepository.paymentAccount?.let { account ->
            account.creditCardNumber = null
            account.cvv = null
            account.expiration = null
            account.streetAddress = null
            account.city = null
            account.state = null
            account.zipCode = null
            account.countryIsoCode = null
            sensitiveDataRepository.paymentAccount = account
        }
    }

    /**
     * Reuses the stored giftUuid; when state or giftUuid is missing, the accountNumber getter
     * creates and stores a new one, so later reads return that same value.
     */
    override val instrumentToken: String get() {
        val state = preferencesRepository.givingState

        return state
            ?.let { state.giftUuid }
            ?: accountNumber
    }

    /**
     * Merges an instrument into the stored account and marks it EXPIRED. The holder name falls
     * back from a non-blank instrument name to the donor's name to an empty string. Expiration
     * example: month 3 and year 2027 give "03" + "27", so "0327"; a year string shorter than two
     * characters makes substring throw.
     */
    override fun savePaymentInstrument(paymentInstrument: PaymentInstrument) {
        val paymentAccount = sensitiveDataRepository.paymentAccount ?: GivingPaymentAccount()
        val cardHolderName: String = (paymentInstrument.cardholderName.takeIf {
            it.isNotBlank()
        } ?: donorRepository.getDonor()?.name ?: "")

        paymentAccount.status = PaymentInstrumentStatus.EXPIRED
        paymentAccount.paymentInstrumentId = paymentInstrument.id
        paymentAccount.walletId = paymentInstrument.walletId
        paymentAccount.cardHolderName = cardHolderName
        paymentAccount.creditCardBrand = paymentInstrument.cardBrand
        paymentAccount.maskedCreditCardNumber = paymentInstrument.maskedNumber
        // Two-digit month followed by the year without its first two digits
        paymentAccount.expiration = (
                "%02d".format(paymentInstrument.expirationMonth) +
                        paymentInstrument.expirationYear.toString().substring(2)
                ).digitsOnly()
        paymentAccount.streetAddress = paymentInstrument.address1
        paymentAccount.city = paymentInstrument.city
        paymentAccount.zipCode = paymentInstrument.postalCode
        paymentAccount.state = paymentInstrument.region
        paymentAccount.countryIsoCode = paymentInstrument.country
        sensitiveDataRepository.paymentAccount = paymentAccount
    }

    /**
     * A null argument keeps the stored value, so a caller can update only the cvv without clearing
     * the card number or expiration.
     */
    override fun savePaymentDetails(creditCardNumber: String?, expiration: String?, cvv: String?) {
        val paymentAccount = sensitiveDataRepository.paymentAccount ?: GivingPaymentAccount()

        if (creditCardNumber != null) paymentAccount.creditCardNumber = creditCardNumber
        if (expiration != null) paymentAccount.expiration = expiration
        if (cvv != null) paymentAccount.cvv = cvv

        sensitiveDataRepository.paymentAccount = paymentAccount
    }

    override fun hasPendingGift(): Boolean {
        val paymentAccount = sensitiveDataRepository.paymentAccount

        return paymentAccount?.status === PaymentInstrumentStatus.EXPIRED
    }

    /**
     * Writes city and state as given, so a null argument clears that stored field, unlike
     * savePaymentDetails.
     */
    override fun setAccountCredentials(city: String?, state: String?) {
        val paymentAccount = sensitiveDataRepository.paymentAccount ?: GivingPaymentAccount()
        paymentAccount.city = city
        paymentAccount.state = state

        sensitiveDataRepository.paymentAccount = paymentAccount
    }

    /**
     * Null when there is no stored state or its donationFrequency is null; the payment account
     * part is null when none is stored.
     */
    override val pendingGift: PendingGift? get() {
        val state = preferencesRepository.givingState ?: return null
        val donationFrequency = state.donationFrequency ?: return null
        var paymentAccount: PendingPaymentAccount? = null

        sensitiveDataRepository.paymentAccount?.let {
            paymentAccount = it.toPendingPaymentAccount()
        }

        return PendingGift(
            state.doneeId,
            state.doneeName,
            state.contributions,
            state.memo,
            donationFrequency,
            paymentAccount
        )
    }

    /**
     * Starts from a new account rather than the stored one, so earlier card, address and holder
     * details are dropped and only id, wallet id and EXISTING status remain.
     */
    override fun setPaymentInstrument(paymentInstrument: PaymentInstrument) {
        val paymentAccount = GivingPaymentAccount()

        paymentAccount.paymentInstrumentId = paymentInstrument.id
        paymentAccount.walletId = paymentInstrument.walletId
        paymentAccount.status = PaymentInstrumentStatus.EXISTING
        sensitiveDataRepository.paymentAccount = paymentAccount
    }
}

/** The stored giving state, through the store's getter and setter. */
private var GivingStateStore.givingState: GivingState?
    get() = getGivingState()
    set(value) = setGivingState(value)

/** The stored payment account, through the store's getter and setter. */
private var PaymentAccountStore.paymentAccount: GivingPaymentAccount?
    get() = getPaymentAccount()
    set(value) = setPaymentAccount(value)
