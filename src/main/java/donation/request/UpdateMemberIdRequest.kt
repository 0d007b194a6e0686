/*
 * Request pairing a donee with a member ID, serialized under the donee_id and member_id keys.
 */
package donation.request

import com.galdatia.android.domain.data.member.DoneeMember
import com.google.gson.annotations.SerializedName

data class UpdateMemberIdRequest(
    @SerializedName("donee_id")
    val doneeId: String,
    @SerializedName("member_id")
    val memberId: String
) {
    companion object {
        /**
         * Passes both IDs positionally, so reordering the constructor parameters would silently
         * swap the values sent.
         */
        fun createUpdateMemberIdRequest(doneeMember: DoneeMember): UpdateMemberIdRequest =
            UpdateMemberIdRequest(
                doneeMember.doneeId,
                doneeMember.memberId
            )
    }
}
