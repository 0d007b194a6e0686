/*
 * Declares the Retrofit endpoints for the donor home feed and discovery: the home payload, single
 * donee and cause lookups, trending causes, favourites, inviting a donee, submitting an impact
 * story, a version check and social proof. Each call suspends and yields an ApiResponseDto that
 * wraps the matching DTO.
 */
package app.api3

import api.request.CheckVersionRequest
import api.request.InviteDoneeRequest
import api.request.SubmitStoryOfGratitudeRequest

import com.galdatia.android.api.dto.AppVersionDto
import com.galdatia.android.api.dto.CauseDto
import com.galdatia.android.api.dto.DoneeDto
import com.galdatia.android.api.dto.FavoriteDoneeDto
import com.galdatia.android.api.dto.MessageDto
import com.galdatia.android.api.dto.SocialProofDto
import com.galdatia.android.api.dto.SubmitStoryOfGratitudeDto
import com.galdatia.android.api.dto.TrendingCauseDto
import com.galdatia.android.api.dto.common.ApiResponseDto
import com.galdatia.android.api.dto.home.DonorHomePayloadDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface HomeApi {

    @GET("/home/donor")
    suspend fun getDonorHome(): ApiResponseDto<DonorHomePayloadDto>

    @GET("/home/donee/{doneeId}")
    suspend fun getDonee(@Path(value = "doneeId") doneeId: String): ApiResponseDto<DoneeDto>

    /**
     * The causeId is URL-encoded into the templated path, while the trending call below uses its
     * own fixed path.
     */
    @GET("/home/cause/{causeId}")
    suspend fun getCause(@Path(value = "causeId") causeId: String): ApiResponseDto<CauseDto>

    @GET("/home/cause/trending")
    suspend fun getTrendingCauses(): ApiResponseDto<List<TrendingCauseDto>>

    @GET("/home/favorites")
    suspend fun getFavorites(): ApiResponseDto<List<FavoriteDoneeDto>>

    @POST("/home/invite-donee")
    suspend fun inviteDonee(@Body param: InviteDoneeRequest): ApiResponseDto<MessageDto>

    @POST("/home/impact-story/submit")
    suspend fun submitImpactStory(@Body param: SubmitStoryOfGratitudeRequest): ApiResponseDto<SubmitStoryOfGratitudeDto>

    /**
     * This is a POST, so the version details travel in the CheckVersionRequest body, and the reply
     * is an AppVersionDto.
     */
    @POST("/home/app/check-version")
    suspend fun checkAppVersion(@Body param: CheckVersionRequest): ApiResponseDto<AppVersionDto>

    /**
     * The limit of 100 is fixed in the URL literal, so every call asks for the same count and
     * callers cannot change it.
     */
    @GET("/home/social-proof?limit=100")
    suspend fun getSocialProof(): ApiResponseDto<SocialProofDto>
}
