/*
 * loadMemberRecords hands the given member straight to DoneeApi.updateDoneeMembership and returns
 * that call's GivingResult unaltered.
 */
package app.donee

import app.api.DoneeApi
import app.model.GivingResult
import com.galdatia.android.domain.data.member.DoneeMember

class DoneeMemberLookup(private val doneeRepository: DoneeApi) {
    suspend fun loadMemberRecords(member: DoneeMember): GivingResult<List<Any>> {
        return doneeRepository.updateDoneeMembership(member)
    }
}
