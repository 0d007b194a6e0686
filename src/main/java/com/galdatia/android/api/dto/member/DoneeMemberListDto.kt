package com.galdatia.android.api.dto.member

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.member.DoneeMember

@Keep
data class DoneeMemberListDto(
    @SerializedName("member_ids")
    val doneeMemberList: List<DoneeMemberDto>? = null,
): ConvertibleToDomain<List<DoneeMember>> {

    override fun toDomain(): List<DoneeMember> {
        // A missing or null list gives an empty list rather than null, and entries keep their
        // order, so three DTOs give three DoneeMembers.
        return doneeMemberList?.map { it.toDomain() } ?: emptyList()
    }

}
