package app.api

import app.model.GivingResult
import com.galdatia.android.domain.data.Donor
import com.galdatia.android.domain.data.DonorFlags
import com.galdatia.android.domain.data.DonorHome
import com.galdatia.android.domain.data.DonorTrueImpact
import com.galdatia.android.domain.data.FavoriteDonee
import com.galdatia.android.domain.data.MergeRequest
import com.galdatia.android.domain.data.MultipleAccountsList
import com.galdatia.android.domain.data.drp.DRPSummary
import com.galdatia.android.domain.data.home.EngagementHomeResponse
import com.galdatia.android.domain.data.payment.Payment
import com.galdatia.android.domain.data.payment.PaymentInstrument
import com.galdatia.android.domain.data.security.IntegrityToken
import com.galdatia.android.domain.data.survey.Survey
import com.galdatia.android.domain.data.thankyou.ThankYouInfo
import kotlinx.coroutines.flow.Flow

/**
 * Non-suspend members can be called anywhere; suspend members need a coroutine.
 */
interface DonorRepository {
    fun getDonor(): Donor?
    fun setDonor(donor: Donor)
    fun isDonorLoaded(): Boolean

    suspend fun fetchDonor(): GivingResult<Donor>
    suspend fun loadPaymentInstruments(): GivingResult<List<PaymentInstrument>>

    /**
     * Every field defaults to null, so callers name only the fields they want to pass.
     */
    suspend fun updateProfile(
        firstName: String? = null,
        lastName: String? = null,
        email: String? = null,
        phone: String? = null,
        address1: String? = null,
        address2: String? = null,
        city: String? = null,
        state: String? = null,
        zip: String? = null,
        country: String? = null,
    ): GivingResult<String>

    /**
     * Each flag is optional in the same way, so one call can pass any subset.
     */
    suspend fun setDonorFlags(
        emailOptIn: Boolean? = null,
        smsOptIn: Boolean? = null,
        pushOptIn: Boolean? = null
    ): GivingResult<String>

    suspend fun getDonorFlags(): GivingResult<DonorFlags>

    // Payment instruments
    fun getPaymentInstruments(): List<PaymentInstrument>

    fun getPaymentInstrumentsFlow(): Flow<List<PaymentInstrument>>

    /**
     * Takes both a token string and an IntegrityToken; defaultFund has no default and must be
     * given.
     */
    suspend fun addPaymentInstrument(
        token: String,
        paymentInstrument: Payment,
        defaultFund: Boolean,
        integrityToken: IntegrityToken
    ): GivingResult<PaymentInstrument>

    suspend fun submitPayment(paymentInstrument: Payment, integrityToken: IntegrityToken): GivingResult<PaymentInstrument>

    suspend fun getPaymentInstrument(instrumentId: String): GivingResult<PaymentInstrument>

    suspend fun changePassword(currPassword: String, newPassword: String): GivingResult<String>

    /**
     * donorId is nullable, unlike the required instrumentId of getPaymentInstrument.
     */
    suspend fun fetchPaymentInstruments(donorId: String?): GivingResult<List<PaymentInstrument>>

    suspend fun getEngagement(): GivingResult<EngagementHomeResponse>

    suspend fun getDonorHome(): GivingResult<DonorHome>
    suspend fun getTrueImpact(): GivingResult<DonorTrueImpact>

    suspend fun getMergeRequest(): GivingResult<MergeRequest>

    suspend fun getThankYouInfo(donationId: String): GivingResult<ThankYouInfo>

    suspend fun getLinkedAccounts(): GivingResult<MultipleAccountsList>

    suspend fun getSurvey(): GivingResult<Survey>

    fun refreshDonor()

    fun clearSession()

    fun clearDonorCache()

    /**
     * Nullable, so callers must handle the case where no token is returned.
     */
    fun getDonorToken(): String?

    fun isGivingEnabled(): Boolean

    // Favorite Donees
    suspend fun getFavoriteDonees(): GivingResult<List<FavoriteDonee>>
    suspend fun searchFavoriteDonees(query: String): GivingResult<List<FavoriteDonee>>
    suspend fun getFavoriteDoneesByCategory(categoryKey: String): GivingResult<List<FavoriteDonee>>

    suspend fun requestPhoneVerification(phoneNumber: String): GivingResult<String>

    /**
     * Takes an access token and returns another token string.
     */
    suspend fun getPaymentToken(accessToken: String): GivingResult<String>

    /**
     * The summary is requested for one year at a time.
     */
    suspend fun getDrpSummary(year: Int): GivingResult<DRPSummary>
}
