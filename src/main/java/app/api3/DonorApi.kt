/*
 * Declares the Retrofit endpoints for a signed-in donor's own data, such as profile, payment
 * instruments, tier flags, recurring and favourite gifts, gift history and feedback. It also
 * covers the engagement and multiple-account routes. Each method suspends and returns the body
 * type rather than a Response, so Retrofit throws an HttpException on a non-2xx status instead of
 * returning. Every path starts with a slash, so Retrofit resolves it against the host of the base
 * URL and drops any path that the base URL carries. The interface keeps no state of its own.
 */
package app.api3

import api.request.AddFavoriteDoneeRequest
import api.request.SetDonorFlagsRequest
import api.request.SetPlaceOfWorshipRequest
import api.request.UpdatePaymentInstrumentRequest
import api.request.UpdateProfileRequest
import api.request.UpdateSurveyRequest

import com.galdatia.android.api.dto.AnnualDonationsHistoryListDto
import com.galdatia.android.api.dto.AnnualDonationsSummaryDto
import com.galdatia.android.api.dto.CountryDto
import com.galdatia.android.api.dto.DRPGivingSummaryDto
import com.galdatia.android.api.dto.DonorPayloadDto
import com.galdatia.android.api.dto.DonorTrueImpactDto
import com.galdatia.android.api.dto.FavoriteDoneeSimpleDto
import com.galdatia.android.api.dto.MergeRequestDto
import com.galdatia.android.api.dto.MessageDto
import com.galdatia.android.api.dto.MultipleAccountsDto
import com.galdatia.android.api.dto.common.ApiResponseDto
import com.galdatia.android.api.dto.flags.DonorFlagsDataDto
import com.galdatia.android.api.dto.gift.GiftDetailsDto
import com.galdatia.android.api.dto.home.EngagementHomeResponseDto
import com.galdatia.android.api.dto.payment.PaymentInstrumentDto
import com.galdatia.android.api.dto.recurring.RecurringDonationDto
import com.galdatia.android.api.dto.survey.SurveyDto
import com.galdatia.android.api.dto.thankyou.ThankYouDto

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface DonorApi {
    @GET("/donor/countries")
    suspend fun getCountries(): ApiResponseDto<List<CountryDto>>

    @POST("/donor/profile/home-donee")
    suspend fun setHomeDonee(@Body param: SetPlaceOfWorshipRequest): ApiResponseDto<MessageDto>

    @DELETE("/donor/profile/home-donee")
    suspend fun deleteHomeDonee(): ApiResponseDto<MessageDto>

    @GET("/donor/profile")
    suspend fun getDonorProfile(): ApiResponseDto<DonorPayloadDto>

    /**
     * The years value is sent as a query parameter, so years = 3 becomes ?years=3 on the request
     * URL.
     */
    @GET("/donor/profile/gifts-years-history")
    suspend fun getGiftsYearsHistory(@Query(value = "years") years: Int): ApiResponseDto<AnnualDonationsHistoryListDto>

    @GET("/donor/profile/gifts-summary")
    suspend fun getGiftsSummary(): ApiResponseDto<AnnualDonationsSummaryDto>

    @GET("/donor/feedback")
    suspend fun getFeedback(): ApiResponseDto<SurveyDto>

    @POST("/donor/feedback")
    suspend fun submitFeedback(@Body param: UpdateSurveyRequest): ApiResponseDto<MessageDto>

    /**
     * This call lives under /access, not /donor, and shares the /access/multiple-accounts prefix
     * with requestAccountMerge.
     */
    @GET("/access/multiple-accounts")
    suspend fun getMultipleAccounts(): ApiResponseDto<MultipleAccountsDto>

    @GET("/donor/profile/payment-instruments")
    suspend fun getPaymentInstruments(): ApiResponseDto<List<PaymentInstrumentDto>>

    /**
     * The paymentInstrumentId is URL-encoded into the path. The same
     * UpdatePaymentInstrumentRequest body type is used by addPaymentInstrument, and both calls
     * return a single PaymentInstrumentDto.
     */
    @PATCH("/donor/profile/payment-instruments/{paymentInstrumentId}")
    suspend fun updatePaymentInstrument(
        @Path(value = "paymentInstrumentId") paymentInstrumentId: String,
        @Body param: UpdatePaymentInstrumentRequest
    ): ApiResponseDto<PaymentInstrumentDto>

    /**
     * Unlike add and update, delete answers with a list of instruments rather than one.
     */
    @DELETE("/donor/profile/payment-instruments/{paymentInstrumentId}")
    suspend fun deletePaymentInstrument(
        @Path(value = "paymentInstrumentId") paymentInstrumentId: String
    ): ApiResponseDto<List<PaymentInstrumentDto>>

    @POST("/donor/profile/payment-instruments")
    suspend fun addPaymentInstrument(
        @Body param: UpdatePaymentInstrumentRequest
    ): ApiResponseDto<PaymentInstrumentDto>

    @GET("/donor/tier-flags")
    suspend fun getTierFlags(): ApiResponseDto<DonorFlagsDataDto>

    @PUT("/donor/tier-flags")
    suspend fun updateTierFlags(@Body param: SetDonorFlagsRequest): ApiResponseDto<MessageDto>

    /**
     * This is a POST with no body, so only the modalId in the path says which modal is meant.
     */
    @POST("/engagement/modals/{modalId}")
    suspend fun markModalShown(@Path("modalId") modalId: String): ApiResponseDto<MessageDto>

    @GET("/engagement/home-screen")
    suspend fun getHomeScreen(): ApiResponseDto<EngagementHomeResponseDto>

    @GET("/donor/true-impact")
    suspend fun getTrueImpact(): ApiResponseDto<DonorTrueImpactDto>

    @GET("/donor/profile/recurring-gifts")
    suspend fun getRecurringGifts(): ApiResponseDto<List<RecurringDonationDto>>

    @DELETE("/donor/profile/recurring-gifts/{recurringDonationId}")
    suspend fun cancelRecurringGift(@Path("recurringDonationId") recurringDonationId: String): ApiResponseDto<MessageDto>

    @POST("/access/multiple-accounts/request-merge")
    suspend fun requestAccountMerge(): ApiResponseDto<MergeRequestDto>

    @GET("/engagement/thanks/{giftUuid}")
    suspend fun getThankYou(@Path(value = "giftUuid") giftUuid: String): ApiResponseDto<ThankYouDto>

    /**
     * The year is an Int here, whereas requestGiftsExport takes its year as a String. Both reach
     * the query string as the same text, for example year=7.
     */
    @GET("/donor/your-giving")
    suspend fun getYourGiving(@Query(value = "year") year: Int): ApiResponseDto<DRPGivingSummaryDto>

    /**
     * The transactionId is a Long that is turned into its decimal text for the path, unlike the
     * String ids used by the other path calls here.
     */
    @GET("/donor/profile/gifts/{transactionId}")
    suspend fun getGiftDetails(@Path("transactionId") transactionId: Long): ApiResponseDto<GiftDetailsDto>

    @PUT("/donor/profile")
    suspend fun updateDonorProfile(@Body param: UpdateProfileRequest): ApiResponseDto<MessageDto>

    /**
     * This POST has no body, so the year travels only as a query parameter. The reply is a
     * MessageDto, not the export itself.
     */
    @POST("/donor/profile/gifts-export")
    suspend fun requestGiftsExport(@Query("year") year: String): ApiResponseDto<MessageDto>

    /**
     * Both favourite-donee calls answer with a list of FavoriteDoneeSimpleDto rather than a single
     * item.
     */
    @POST("/donor/profile/favorite-donees")
    suspend fun addFavoriteDonee(@Body param: AddFavoriteDoneeRequest): ApiResponseDto<List<FavoriteDoneeSimpleDto>>

    @DELETE("/donor/profile/favorite-donees/{doneeId}")
    suspend fun removeFavoriteDonee(@Path("doneeId") doneeId: String): ApiResponseDto<List<FavoriteDoneeSimpleDto>>
}
