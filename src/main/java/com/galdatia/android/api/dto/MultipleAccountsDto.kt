package com.galdatia.android.api.dto

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.MultipleAccountsList
import com.galdatia.android.domain.data.type.AccountSignInType
import com.google.gson.annotations.SerializedName

@Keep
data class MultipleAccountsDto(
    @SerializedName("account_types")
    val accountTypes: List<String>? = null,

    @SerializedName("merge_request_submitted")
    val mergeRequestSubmitted: Boolean? = null
) : ConvertibleToDomain<MultipleAccountsList> {

    override fun toDomain(): MultipleAccountsList {
        // An absent or null account_types yields an empty list, never null. Each present string is
        // mapped by AccountSignInType.fromValue in order.
        return MultipleAccountsList(
            accountTypes?.map {
                AccountSignInType.fromValue(it)
            } ?: listOf(),
            mergeRequestSubmitted ?: false
        )
    }
}
