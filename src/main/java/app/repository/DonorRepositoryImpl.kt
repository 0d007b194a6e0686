/*
 * Implements the donor repository by combining two remote APIs with a local database cache and a
 * giving-state preference store. Every remote call runs inside apiResponseWrapper.wrap and is
 * turned into a GivingResult by toResult or toListResult. Some calls chain andIfSuccess to write
 * the returned data into local tables for the donor, payment instruments, place of worship and
 * donees. The local read methods only query those tables, so they show whatever the last such
 * write, replace or delete left there.
 */
package app.repository

import api.request.AddFavoriteDoneeRequest
import api.request.AddressRequest
import api.request.PhoneRequest
import api.request.SetDonorFlagsRequest
import api.request.UpdatePaymentInstrumentRequest
import api.request.UpdateProfileRequest
import api.request.UpdateSurveyRequest
import api.wrapper.ApiResponseWrapper
import api.mapper.toListResult
import api.mapper.toResult
import app.api.DonorRepository
import app.api.GivingStateStore
import app.api3.DonorApi
import app.api3.HomeApi
import app.cache.local.AppDatabase
import app.cache.local.hasPaymentInstruments
import app.cache.local.insertDoneeEntity
import app.cache.local.insertPaymentInstrumentEntity
import app.cache.local.replaceDonor
import app.cache.local.replacePaymentInstruments
import app.cache.local.replacePlaceOfWorship
import app.cache.local.toBufferedFlow
import app.cache.local.toDonor
import app.cache.local.toDonorEntity
import app.cache.local.toDoneeEntity
import app.cache.local.toPaymentInstrument
import app.cache.local.toPaymentInstrumentEntity
import app.model.GivingResult
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.Donor
import com.galdatia.android.domain.data.DonorFlags
import com.galdatia.android.domain.data.DonorHome
import com.galdatia.android.domain.data.DonorTrueImpact
import com.galdatia.android.domain.data.FavoriteDonee
import com.galdatia.android.domain.data.MergeRequest
import com.galdatia.android.domain.data.MultipleAccountsList
import com.galdatia.android.domain.data.PlaceOfWorship
import com.galdatia.android.domain.data.drp.DRPSummary
import com.galdatia.android.domain.data.home.EngagementHomeResponse
import com.galdatia.android.domain.data.payment.Payment
import com.galdatia.android.domain.data.payment.PaymentInstrument
import com.galdatia.android.domain.data.security.IntegrityToken
import com.galdatia.android.domain.data.survey.Survey
import com.galdatia.android.domain.data.thankyou.ThankYouInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.map

/**
 * The class holds no mutable fields of its own; all state lives in the database and in the
 * preference store.
 */
class DonorRepositoryImpl(
    private val donorApi: DonorApi,
    private val homeApi: HomeApi,
    private val database: AppDatabase,
    private val apiResponseWrapper: ApiResponseWrapper,
    private val preferencesRepository: GivingStateStore,
) : DonorRepository {
    /**
     * This runs the full donor query and mapping through getDonor, so it is true exactly when the
     * donor table has a row.
     */
    override fun isDonorLoaded(): Boolean = getDonor() != null

    /**
     * SQLDelight's executeAsOneOrNull returns null on an empty table and throws if the query
     * yields more than one row.
     */
    override fun getDonor(): Donor? = database.donorQueries.get().executeAsOneOrNull()?.toDonor()

    override fun setDonor(donor: Donor) {
        database.donorQueries.replaceDonor(donor = donor.toDonorEntity())
    }

    /**
     * Only the place-of-worship table is cleared here; the donor row is removed separately by
     * clearDonorCache, and payment instruments by refreshDonor.
     */
    override fun clearSession() {
        database.placeOfWorshipQueries.clear()
    }

    /**
     * The query is turned into a channel and exposed with consumeAsFlow, which may be collected
     * only once. Each call builds a new channel, and each emission re-runs the query and maps
     * every row.
     */
    override fun getLocalPaymentInstrumentsFlow(): Flow<List<PaymentInstrument>> =
        database.paymentInstrumentQueries.getAll().toBufferedFlow().consumeAsFlow()
            .map { it.executeAsList().map { it.toPaymentInstrument() } }

    // region Source Apis

    override suspend fun getEngagementHome(): GivingResult<EngagementHomeResponse> =
        apiResponseWrapper.wrap { donorApi.getHomeScreen().toResult() }

    override suspend fun getThankYouInfo(id: String): GivingResult<ThankYouInfo> =
        apiResponseWrapper.wrap { donorApi.getThankYou(id).toResult() }

    /**
     * On success the fetched profile replaces the cached donor through setDonor; migrateDonor
     * delegates here.
     */
    override suspend fun fetchDonor(): GivingResult<Donor> =
        apiResponseWrapper.wrap {
            donorApi.getDonorProfile().toResult()
                .andIfSuccess { setDonor(it) }
        }

    override suspend fun updateProfile(
        name: String?,
        email: String?,
        phoneNumber: String?,
        phoneCountryCode: String?,
        street: String?,
        city: String?,
        state: String?,
        zip: String?,
        country: String?,
        picture: String?,
        street2: String?
    ): GivingResult<String> {
        // Both phone parts are passed to PhoneRequest.create as given, nulls included.
        val phone = PhoneRequest.create(phoneCountryCode, phoneNumber)
        // A blank street2 is dropped, but a blank street is not. For example, "1 Main" and "Apt 2"
        // join to "1 Main, Apt 2", and "1 Main" with "  " gives "1 Main". If both are null, the
        // list is empty, so null is passed.
        val streetLines = listOfNotNull(street, street2?.takeIf { it.isNotBlank() }).takeIf { it.isNotEmpty() }
        val address = AddressRequest.create(streetLines?.joinToString(", "), city, state, zip, country)
        return apiResponseWrapper.wrap {
            // A picture is sent with a PNG data-URI prefix, and a null picture leaves the field
            // null. This call does not write the donor table; the cached donor changes only
            // through setDonor, as in fetchDonor.
            val request = UpdateProfileRequest(
                name = name,
                email = email,
                phone = phone,
                address = address,
                base64image = picture?.let { "data:image/png;base64,$it" }
            )
            donorApi.updateDonorProfile(request).toResult()
        }
    }

    override fun clearDonorCache() {
        database.donorQueries.clear()
    }

    override suspend fun getMergeRequest(): GivingResult<MergeRequest> =
        apiResponseWrapper.wrap {
            donorApi.requestAccountMerge().toResult()
        }

    override suspend fun requestGiftsExport(value: String): GivingResult<String> =
        apiResponseWrapper.wrap {
            donorApi.requestGiftsExport(value).toResult()
        }

    override suspend fun getDonorHome(): GivingResult<DonorHome> =
        apiResponseWrapper.wrap {
            // The place of worship is stored even when it is null, and the badge URL becomes null
            // if homeDrp, drpTierInfo or badgeUrl is missing. In that case null is what
            // setGivingStateId receives.
            homeApi.getDonorHome().toResult()
                .andIfSuccess { donorHome ->
                    savePlaceOfWorship(donorHome.placeOfWorship)

                    val donorBadge = donorHome.homeDrp?.drpTierInfo?.badgeUrl
                    preferencesRepository.setGivingStateId(donorBadge)
                }
        }

    /**
     * Favorites are returned straight from the API and are never cached locally; the same holds
     * for add and remove below.
     */
    override suspend fun getFavoriteDonees(): GivingResult<List<FavoriteDonee>> =
        apiResponseWrapper.wrap { homeApi.getFavorites().toListResult() }

    override suspend fun updateModalFlag(flag: String): GivingResult<String> =
        apiResponseWrapper.wrap {
            donorApi.markModalShown(flag).toResult()
        }

    override suspend fun getDonorFlags(): GivingResult<DonorFlags> =
        apiResponseWrapper.wrap {
            donorApi.getTierFlags().toResult()
        }

    override suspend fun deletePaymentInstrument(id: String): GivingResult<List<PaymentInstrument>> =
        apiResponseWrapper.wrap {
            // The response is the remaining list, which replaces the whole local
            // payment-instrument table rather than deleting one row.
            donorApi.deletePaymentInstrument(id).toListResult()
                .andIfSuccess { savePaymentInstruments(it) }
        }

    override suspend fun getMultipleAccounts(): GivingResult<MultipleAccountsList> =
        apiResponseWrapper.wrap {
            donorApi.getMultipleAccounts().toResult()
        }

    override suspend fun getTrueImpact(): GivingResult<DonorTrueImpact> =
        apiResponseWrapper.wrap {
            donorApi.getTrueImpact().toResult()
        }

    override suspend fun removeFavoriteDonee(doneeId: String): GivingResult<List<FavoriteDonee>> =
        apiResponseWrapper.wrap {
            donorApi.removeFavoriteDonee(doneeId).toListResult()
        }

    override suspend fun updateSurvey(
        surveyId: String,
        answer: String
    ): GivingResult<String> = apiResponseWrapper.wrap {
        donorApi.submitFeedback(UpdateSurveyRequest(surveyId, answer)).toResult()
    }

    override suspend fun getPaymentInstruments(): GivingResult<List<PaymentInstrument>> =
        apiResponseWrapper.wrap {
            // A successful fetch replaces the whole local table, which also feeds isGivingEnabled
            // and the instruments flow.
            donorApi.getPaymentInstruments().toListResult()
                .andIfSuccess { savePaymentInstruments(it) }
        }

    override fun getLocalPaymentInstruments(): List<PaymentInstrument> =
        database.paymentInstrumentQueries.getAll().executeAsList().map { it.toPaymentInstrument() }

    override suspend fun addPaymentInstrument(
        payment: Payment,
        token: IntegrityToken?
    ): GivingResult<PaymentInstrument> =
        apiResponseWrapper.wrap {
            // If no token is given, both the integrity token and the challenge are sent as empty
            // strings.
            val result = UpdatePaymentInstrumentRequest.create(
                newPaymentInstrument = payment,
                integrityToken = token?.token.orEmpty(),
                challenge = token?.requestHash.orEmpty()
            ).let { donorApi.addPaymentInstrument(it).toResult() }

            // Only the returned instrument is upserted locally; the other rows stay as they are,
            // apart from the preferred reset in savePaymentInstrument.
            result.andIfSuccess { savePaymentInstrument(it) }
        }

    override suspend fun updatePaymentInstrument(
        id: String,
        payment: Payment,
        preferred: Boolean,
        token: IntegrityToken?
    ): GivingResult<PaymentInstrument> =
        apiResponseWrapper.wrap {
            // copy overrides whatever preferred value create set, so the caller's flag is the one
            // sent.
            val result = UpdatePaymentInstrumentRequest.create(
                newPaymentInstrument = payment,
                integrityToken = token?.token.orEmpty(),
                challenge = token?.requestHash.orEmpty()
            ).copy(preferred = preferred).let { donorApi.updatePaymentInstrument(id, it).toResult() }

            result.andIfSuccess { savePaymentInstrument(it) }
        }

    override suspend fun setPreferredPaymentInstrument(id: String): GivingResult<PaymentInstrument> =
        apiResponseWrapper.wrap {
            // This request sets only preferred; its other fields keep their constructor defaults.
            val request = UpdatePaymentInstrumentRequest(preferred = true)
            val result = donorApi.updatePaymentInstrument(id, request).toResult()
            // The returned instrument has isPreferred set, so saving it clears the flag on every
            // other cached instrument.
            result.andIfSuccess { savePaymentInstrument(it) }
        }

    override suspend fun addFavoriteDonee(doneeId: String): GivingResult<List<FavoriteDonee>> =
        apiResponseWrapper.wrap {
            val request = AddFavoriteDoneeRequest(doneeId)
            donorApi.addFavoriteDonee(request).toListResult()
        }

    override suspend fun getDrpSummary(year: Int): GivingResult<DRPSummary> =
        apiResponseWrapper.wrap {
            donorApi.getYourGiving(year).toResult()
        }

    override suspend fun getSurvey(): GivingResult<Survey> =
        apiResponseWrapper.wrap {
            donorApi.getFeedback().toResult()
        }

    override suspend fun setDonorFlags(
        isLatestTierShown: Boolean?,
        isAnnouncementShown: Boolean?,
        isIntroductionShown: Boolean?
    ): GivingResult<String> =
        apiResponseWrapper.wrap {
            // Null arguments are passed through as null in the request.
            donorApi.updateTierFlags(
                SetDonorFlagsRequest(
                    isAnnouncementShown = isAnnouncementShown,
                    isLatestTierShown = isLatestTierShown,
                    isIntroductionShown = isIntroductionShown
                )
            ).toResult()
        }

    /**
     * This checks only the local cache, so it reads false until a fetch or add has stored an
     * instrument, and again after refreshDonor.
     */
    override fun isGivingEnabled(): Boolean = database.paymentInstrumentQueries.hasPaymentInstruments()

    override fun getDonorToken(): String? {
        // The token is the cached donor's id, so it is null when no donor is stored.
        return getDonor()?.id
    }

    override fun refreshDonor() {
        // Only the payment-instrument rows are deleted; the donor row, donees and place of worship
        // are kept.
        database.transaction {
            database.paymentInstrumentQueries.deleteAll()
        }
    }

    override suspend fun refreshDonee(doneeId: String): GivingResult<Donee> =
        apiResponseWrapper.wrap {
            // On success the donee is inserted into the local donee table through
            // insertDoneeEntity.
            homeApi.getDonee(doneeId).toResult()
                .andIfSuccess { database.doneeQueries.insertDoneeEntity(it.toDoneeEntity()) }
        }

    override suspend fun migrateDonor(): GivingResult<Donor> = fetchDonor()

    fun savePlaceOfWorship(placeOfWorship: PlaceOfWorship?) =
        database.placeOfWorshipQueries.replacePlaceOfWorship(placeOfWorship)

    /**
     * The whole table is replaced with the given list, so an empty list leaves no instruments and
     * isGivingEnabled turns false.
     */
    fun savePaymentInstruments(paymentInstruments: List<PaymentInstrument>) =
        database.paymentInstrumentQueries.replacePaymentInstruments(paymentInstruments)

    fun savePaymentInstrument(paymentInstrument: PaymentInstrument) =
        database.transaction {
            // only one instrument may be preferred, so reset the others first
            if (paymentInstrument.isPreferred) {
                database.paymentInstrumentQueries.clearPreferred()
            }
            database.paymentInstrumentQueries.insertPaymentInstrumentEntity(paymentInstrument.toPaymentInstrumentEntity())
        }

    companion object
}
