/*
 * Declares the Retrofit endpoints for giving and donee member IDs: donating a gift for a receipt,
 * listing member IDs, deleting one by donee and setting one. Each call suspends and returns an
 * ApiResponseDto.
 */
package app.api3

import com.galdatia.android.api.dto.EmptyDto
import com.galdatia.android.api.dto.MessageDto
import com.galdatia.android.api.dto.ReceiptDto
import com.galdatia.android.api.dto.common.ApiResponseDto
import com.galdatia.android.api.dto.member.DoneeMemberListDto

import donation.request.DonateRequest
import donation.request.UpdateMemberIdRequest

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MemberIdApi {

    @POST("/gift/donate")
    suspend fun donateGift(@Body param: DonateRequest): ApiResponseDto<ReceiptDto>

    @GET("/member-id")
    suspend fun getMemberIds(): ApiResponseDto<DoneeMemberListDto>

    @DELETE("/member-id/{doneeId}")
    suspend fun deleteMemberId(@Path(value = "doneeId") doneeId: String): ApiResponseDto<MessageDto>

    /**
     * This call sets a member ID through the donor profile path, not /member-id, and returns a
     * list of EmptyDto.
     */
    @POST("/donor/profile/setMemberId")
    suspend fun setMemberId(@Body param: UpdateMemberIdRequest): ApiResponseDto<List<EmptyDto>>
}
