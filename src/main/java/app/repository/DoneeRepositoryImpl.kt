package app.repository

import api.request.InviteDoneeRequest
import api.request.SetPlaceOfWorshipRequest
import api.wrapper.ApiResponseWrapper
import app.api.DoneeApi
import app.api3.DonorApi
import app.api3.HomeApi
import app.api3.MemberIdApi
import app.cache.local.AppDatabase
import app.cache.local.insertDoneeEntity
import app.cache.local.replaceDonees
import app.cache.local.toDonee
import app.cache.local.toDoneeEntity
import app.model.GivingResult
import app.model.isSuccess
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.SocialProof
import com.galdatia.android.domain.data.member.DoneeMember
import donation.request.UpdateMemberIdRequest
import api.mapper.ApiResponseMapper

/**
 * Remote calls run inside apiResponseWrapper.wrap. Local donee state in the database changes only
 * after a call maps to success, so a failed call never alters it.
 */
class DoneeRepositoryImpl(
    private val doneeApi: MemberIdApi,
    private val donorApi: DonorApi,
    private val homeApi: HomeApi,
    private val database: AppDatabase,
    private val apiResponseWrapper: ApiResponseWrapper,
) : DoneeApi {

    /**
     * Every field is nullable and passed through unchanged. Nothing from this call is cached
     * locally.
     */
    override suspend fun inviteDonee(donorId: Long?, doneeId: Long?, doneeName: String?, doneeAddress: String?, doneeCity: String?, doneeState: String?, doneeWebsite: String?, doneePhone: String?): GivingResult<String> {
        return apiResponseWrapper.wrap {
            val response = homeApi.inviteDonee(
//@formatter:off
                inviteParams = InviteDoneeRequest(
                    donor = donorId,
                    donee = doneeId,
                    doneeName = doneeName,
                    doneeAddress = doneeAddress,
                    doneeCity = doneeCity,
                    doneeState = doneeState,
                    doneeWebsite = doneeWebsite,
                    doneePhone = doneePhone,
                ),
//@formatter:on
            )

            ApiResponseMapper.toGivingResult(response)
        }
    }

    override suspend fun getDonee(doneeId: String): GivingResult<Donee> {
        return apiResponseWrapper.wrap {
            val response = homeApi.getDonee(doneeId)
            val result = ApiResponseMapper.toGivingResult(response)

            // The fetched donee is cached only on success. A failed fetch leaves any earlier
            // cached copy in place.
            if (result.isSuccess()) {
                saveDonee(result.payload)
            }

            // Returns from the wrap block, not from getDonee.
            return@wrap result
        }
    }

    override suspend fun getSocialProof(): GivingResult<SocialProof> {
        return apiResponseWrapper.wrap {
            val response = homeApi.getSocialProof()
            ApiResponseMapper.toGivingResult(response)
        }
    }

    fun saveDonee(donee: Donee) {
        database.doneeQueries.insertDoneeEntity(donee.toDoneeEntity())
    }

    fun storeDoneeId(doneeId: String) {
        database.doneeQueries.setHomeDonee(doneeId)
    }

    fun clearLocalDonee() {
        database.doneeQueries.clearHomeDonee()
    }

    override suspend fun getDoneeMembershipList(): GivingResult<List<DoneeMember>> {
        return apiResponseWrapper.wrap {
            val response = doneeApi.getMemberIds()

            ApiResponseMapper.toGivingResult(response)
        }
    }

    override suspend fun deleteDoneeMembership(doneeId: String): GivingResult<String> {
        return apiResponseWrapper.wrap {
            val response = doneeApi.deleteMemberId(id = doneeId)

            ApiResponseMapper.toGivingResult(response)
        }
    }

    override suspend fun updateDoneeMembership(doneeMember: DoneeMember): GivingResult<List<Any>> {
        return apiResponseWrapper.wrap {
            val response = doneeApi.setMemberId(
//@formatter:off
                doneeMemberRequest = UpdateMemberIdRequest.from(doneeMember),
//@formatter:on
            )

            // Uses toGivingListResult rather than toGivingResult because the result is typed as a list.
            ApiResponseMapper.toGivingListResult(response)
        }
    }

    override suspend fun removePlaceOfWorship(): GivingResult<String> {
        return apiResponseWrapper.wrap {
            val response = donorApi.deleteHomeDonee()
            val mappedResponse = ApiResponseMapper.toGivingResult(response)

            // The local home donee is cleared only after the server reports success, so after a
            // failure the stored selection is kept.
            if (mappedResponse.isSuccess()) {
                clearLocalDonee()
            }

            mappedResponse
        }
    }

    override suspend fun setPlaceOfWorship(newDonee: String): GivingResult<String> {
        return apiResponseWrapper.wrap {
            val response = donorApi.setHomeDonee(
//@formatter:off
                donorHomeDoneeParams = SetPlaceOfWorshipRequest(
                    donee = newDonee,
                ),
//@formatter:on
            )
            val result = ApiResponseMapper.toGivingResult(response)

            // Stores newDonee only on success. The stored id is the one passed in, not one read
            // from the response.
            if (result.isSuccess()) {
                storeDoneeId(newDonee)
            }

            return@wrap result
        }
    }

    /**
     * Reads the local database only, with no network call. It is not suspend, so it runs on the
     * caller's thread.
     */
    override fun getDonees(): List<Donee> {
        return database.doneeQueries.selectAll().c().map { it.toDonee() }
    }

    override fun setDonees(donees: List<Donee>) {
        database.doneeQueries.replaceDonees(donees)
    }

    /**
     * Nullable, since there may be no selected donee.
     */
    override fun getSelectedDonee(): Donee? {
        return database.doneeQueries.selectHomeDonee().e()?.toDonee()
    }

    override fun clearDonees() {
        database.doneeQueries.clear()
    }
}
