package com.galdatia.android.api.dto.home

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.FavoriteDonee
import com.galdatia.android.domain.data.type.DoneeType
import com.google.gson.annotations.SerializedName

@Keep
data class HomeFavoriteDoneeDto(
    @SerializedName("donee_id")
    val doneeId: String? = null,
    @SerializedName("banner")
    val banner: String? = null,
    @SerializedName("donee_type")
    val doneeType: String? = null,
    @SerializedName("is_registered")
    val isRegistered: Boolean? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("can_receive_donations")
    val canReceiveDonations: Boolean? = null
) : ConvertibleToDomain<FavoriteDonee> {
    /**
     * Missing text becomes empty and missing flags become false, so a donee without
     * can_receive_donations counts as unable to receive donations.
     */
    override fun toDomain(): FavoriteDonee {

        // donee_type may be null here; DoneeType.fromString chooses the resulting type.
        val type =
            DoneeType.fromString(this.doneeType)

        return FavoriteDonee(
            entityId = this.doneeId ?: "",
            name = this.name ?: "",
            donationType = type,
            isRegistered = isRegistered ?: false,
            canReceiveDonations = canReceiveDonations ?: false,
            picture = this.banner ?: ""
        )

    }
}
