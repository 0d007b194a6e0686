/*
 * Declares donee access. Suspending calls fetch donees, social proof and memberships, change a
 * membership or the home donee, and send invites, each returning a GivingResult. Plain calls set,
 * clear and read a held list of donees and the selected one.
 */
package app.api

import app.model.GivingResult
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.SocialProof
import com.galdatia.android.domain.data.member.DoneeMember

interface DoneeApi {
    suspend fun getDonee(doneeId: String): GivingResult<Donee>

    suspend fun getSocialProof(): GivingResult<SocialProof>

    suspend fun getDoneeMembers(): GivingResult<List<DoneeMember>>

    suspend fun deleteDoneeMembership(doneeId: String): GivingResult<String>

    /**
     * The result is a list of Any, so callers get no typed view of the returned items.
     */
    suspend fun updateDoneeMembership(doneeMember: DoneeMember): GivingResult<List<Any>>

    /**
     * doneeId and donorId are nullable, as are the texts.
     */
    suspend fun invite(
        doneeId: Long?,
        donorId: Long?,
        relationship: String?,
        church: String?,
        city: String?,
        state: String?,
        adminFirstName: String?,
        adminLastName: String?
    ): GivingResult<String>

    suspend fun setAsHome(newDonee: String): GivingResult<String>

    suspend fun unsetAsHome(): GivingResult<String>

    fun setDonees(donees: List<Donee>)

    fun clearDonees()

    fun getSelectedDonee(): Donee?

    fun getDonees(): List<Donee>
}
