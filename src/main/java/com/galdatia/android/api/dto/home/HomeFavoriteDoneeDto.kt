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
    override fun toDomain(): FavoriteDonee {

        // donee_type may be null here; DoneeType.fromValue chooses the resulting type.
        val type =
            DoneeType.fromValue(this.doneeType)

        // For example, {"name":"A"} maps to name A with an empty id and banner, and with
        // isRegistered and canReceiveDonations both false.
        return FavoriteDonee(
            id = this.doneeId ?: "",
            name = this.name ?: "",
            doneeType = type,
            isRegistered = isRegistered ?: false,
            canReceiveDonations = canReceiveDonations ?: false,
            bannerImageUrl = this.banner ?: ""
        )

    }
}
