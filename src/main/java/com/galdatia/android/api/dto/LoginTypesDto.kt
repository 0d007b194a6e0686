/*
 * Turns the "login_types" string array into a LoginTypesList, converting each string through
 * AccountSignInType.fromValue.
 */
package com.galdatia.android.api.dto

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.LoginTypesList
import com.galdatia.android.domain.data.type.AccountSignInType

@Keep
data class LoginTypesDto(
    @SerializedName("login_types")
    val loginTypes: List<String>? = null
) : ConvertibleToDomain<LoginTypesList> {

    override fun toDomain(): LoginTypesList {
        return with(loginTypes) {
            // A missing or null array yields an empty list, not null. Order and duplicates carry
            // over one-for-one, for example ["a","a"] gives two entries.
            val list = this?.map { AccountSignInType.fromValue(it) }.orEmpty()

            LoginTypesList(list)
        }
    }
}
