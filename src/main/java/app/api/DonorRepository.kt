/*
 * Declares the donor-side contract: profile, flags, surveys, payment instruments, home screens,
 * favorite donees and session teardown. Every suspending call returns a GivingResult, while
 * synchronous calls read or clear held state directly. For example, getDonor and getDonorToken
 * return nullable values, and getLocalPaymentInstrumentsFlow exposes the local instruments as a
 * Flow to collect. updateProfile and setDonorFlags default every argument to null, so callers name
 * only the fields they pass.
 */
package app.api

import app.model.GivingResult
import com.galdatia.android.domain.data.Donee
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

interface DonorRepository {
    fun getDonor(): Donor?
    fun setDonor(donor: Donor)
    fun isDonorLoaded(): Boolean

    /**
     * Suspending counterpart to getDonor: it returns the Donor wrapped in GivingResult instead of
     * as a nullable value.
     */
    suspend fun fetchDonor(): GivingResult<Donor>

    /**
     * Sends the given profile fields; a null field is left out of the request and stays as it is
     * on the server. picture is raw base64 or null; street2 is joined onto street.
     */
    suspend fun updateProfile(
        name: String? = null,
        email: String? = null,
        phoneNumber: String? = null,
        phoneCountryCode: String? = null,
        street: String? = null,
        city: String? = null,
        state: String? = null,
        zip: String? = null,
        country: String? = null,
        picture: String? = null,
        street2: String? = null
    ): GivingResult<String>

    /**
     * All three flags default to null, so a call may pass just one, for example
     * setDonorFlags(isIntroductionShown = true).
     */
    suspend fun setDonorFlags(
        isLatestTierShown: Boolean? = null,
        isAnnouncementShown: Boolean? = null,
        isIntroductionShown: Boolean? = null
    ): GivingResult<String>

    suspend fun getDonorFlags(): GivingResult<DonorFlags>

    suspend fun updateModalFlag(flag: String): GivingResult<String>

    suspend fun updateSurvey(surveyId: String, answer: String): GivingResult<String>

    // Payment instruments
    suspend fun getPaymentInstruments(): GivingResult<List<PaymentInstrument>>

    /**
     * Returns a plain list with no GivingResult, unlike getPaymentInstruments; the Flow variant
     * below supplies the same list type as a stream.
     */
    fun getLocalPaymentInstruments(): List<PaymentInstrument>

    fun getLocalPaymentInstrumentsFlow(): Flow<List<PaymentInstrument>>

    /**
     * Without an IntegrityToken the request carries empty verification values.
     */
    suspend fun addPaymentInstrument(payment: Payment, token: IntegrityToken?): GivingResult<PaymentInstrument>

    /**
     * Takes the instrument id, the new Payment, the preferred flag and a nullable IntegrityToken,
     * the same token type addPaymentInstrument takes.
     */
    suspend fun updatePaymentInstrument(
        id: String,
        payment: Payment,
        preferred: Boolean,
        token: IntegrityToken?
    ): GivingResult<PaymentInstrument>

    suspend fun setPreferredPaymentInstrument(id: String): GivingResult<PaymentInstrument>

    /**
     * Deleting returns a list of PaymentInstrument rather than the removed instrument.
     */
    suspend fun deletePaymentInstrument(id: String): GivingResult<List<PaymentInstrument>>

    suspend fun getEngagementHome(): GivingResult<EngagementHomeResponse>

    suspend fun getDonorHome(): GivingResult<DonorHome>
    suspend fun getTrueImpact(): GivingResult<DonorTrueImpact>

    suspend fun getMergeRequest(): GivingResult<MergeRequest>

    suspend fun getThankYouInfo(donationId: String): GivingResult<ThankYouInfo>

    suspend fun getMultipleAccounts(): GivingResult<MultipleAccountsList>

    suspend fun getSurvey(): GivingResult<Survey>

    suspend fun requestGiftsExport(value: String): GivingResult<String>

    fun refreshDonor()

    /**
     * Fetches the donee again and stores it in the local donee cache.
     */
    suspend fun refreshDonee(doneeId: String): GivingResult<Donee>

    /**
     * Fills the new cache with the donor from the server, after the legacy database was deleted.
     */
    suspend fun migrateDonor(): GivingResult<Donor>

    fun clearSession()

    fun clearDonorCache()

    fun getDonorToken(): String?

    fun isGivingEnabled(): Boolean

    // Favorite Donees
    suspend fun getFavoriteDonees(): GivingResult<List<FavoriteDonee>>
    /**
     * Adding and removing both take the donee id as a String and return a list of FavoriteDonee.
     */
    suspend fun addFavoriteDonee(doneeId: String): GivingResult<List<FavoriteDonee>>
    suspend fun removeFavoriteDonee(doneeId: String): GivingResult<List<FavoriteDonee>>

    /**
     * Takes the summary year as an Int and returns a DRPSummary in GivingResult.
     */
    suspend fun getDrpSummary(year: Int): GivingResult<DRPSummary>
}
