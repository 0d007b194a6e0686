package app.api

import app.model.GivingResult
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.SocialProof
import com.galdatia.android.domain.data.member.DoneeMember

interface DoneeApi {
    suspend fun getDoneeLink(doneeId: String): GivingResult<String>

    suspend fun getDonee(doneeId: String): GivingResult<Donee>

    suspend fun getSocialProof(): GivingResult<SocialProof>

    suspend fun getDoneeCode(): GivingResult<String>

    suspend fun getDoneeMessage(doneeId: String): GivingResult<String>

    suspend fun getDoneeMembers(): GivingResult<List<DoneeMember>>

    /**
     * transactionId and doneeId are nullable; isAnonymous is passed as a String, not a Boolean.
     */
    suspend fun submitGift(
        transactionId: Long?,
        doneeId: Long?,
        message: String,
        isAnonymous: String,
        fund: String,
        frequency: String,
        email: String,
        ipAddress: String
    ): GivingResult<String>


    suspend fun getMemberDetails(member1: DoneeMember): GivingResult<List<Any>>

    fun setDonees(donees: List<Donee>)

    fun clearDonees()

    /**
     * Non-null return type, so there is no null to signal a missing selection, unlike getDonees.
     */
    fun getSelectedDonee():Donee

    fun getDonees(): List<Donee>?
}
