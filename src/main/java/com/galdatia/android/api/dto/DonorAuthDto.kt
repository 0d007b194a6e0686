/*
 * Carries the token response from donor authentication as Gson parses it, and converts it to a
 * DonorAuth whose fields are never null.
 */
package com.galdatia.android.api.dto

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.DonorAuth
import com.google.gson.annotations.SerializedName

@Keep
data class DonorAuthDto(
    @SerializedName(value = "access_token") val accessToken: String? = null,
    @SerializedName(value = "donor_id") val donorId: String? = null,
    @SerializedName(value = "expires_in") val expiresIn: Long? = null,
    @SerializedName(value = "refresh_token") val refreshToken: String? = null,
    @SerializedName(value = "token_type") val tokenType: String? = null,
    @SerializedName(value = "is_new_donor") val isNewDonor: Boolean? = null
) : ConvertibleToDomain<DonorAuth> {
    /**
     * A missing expires_in becomes 0L and a missing is_new_donor becomes false, so both look the
     * same as values the server sent explicitly.
     */
    override fun toDomain(): DonorAuth {
        return DonorAuth(
            accessToken = accessToken ?: "",
            donorId = donorId ?: "",
            expiresIn = expiresIn ?: 0L,
            refreshToken = refreshToken ?: "",
            tokenType = tokenType ?: "",
            isNewDonor = isNewDonor ?: false
        )
    }
}
