/*
 * Holds the donee and member ids that Gson reads from JSON and turns them into a DoneeMember, so
 * that absent ids never reach the domain as null.
 */
package com.galdatia.android.api.dto.member

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.member.DoneeMember

@Keep
data class DoneeMemberDto(
    @SerializedName("donee_id")
    val doneeId: String? = null,
    @SerializedName("member_id")
    val memberId: String? = null
): ConvertibleToDomain<DoneeMember> {

    override fun toDomain(): DoneeMember {
        // A null or missing key becomes an empty string, so the JSON {"donee_id":"d1"} gives
        // memberId "".
        return DoneeMember(doneeId = doneeId ?: "", memberId = memberId ?: "")
    }

}
