package com.galdatia.android.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.NearbyOrg
import com.galdatia.android.domain.data.type.DoneeType

@Keep
data class NearbyOrgDto(
    @SerializedName("donee_id") val doneeId: String? = null,
    @SerializedName("type") val doneeType: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("pastor_name") val pastorName: String? = null,
    @SerializedName("pastor_avatar") val pastorAvatar: String? = null,
    @SerializedName("logo") val profileImage: String? = null,
    @SerializedName("banner") val cover: String? = null,
    @SerializedName("distance") val distance: String? = null,
    @SerializedName("is_verified") val isVerified: Boolean? = null,
    @SerializedName("is_registered") val isRegistered: Boolean? = null,
    @SerializedName("address") val streetAddress: AddressDto? = null,
    @SerializedName("can_receive_donations") val canReceiveDonations: Boolean? = null
) : ConvertibleToDomain<NearbyOrg> {
    /**
     * The nested address is flattened, so a missing address object yields an empty street, city,
     * state and zip. The raw type string, possibly null, is passed straight to
     * DoneeType.fromValue, and distance stays a string.
     */
    override fun toDomain() = NearbyOrg(
        id = doneeId.orEmpty(),
        doneeType = DoneeType.fromValue(doneeType),
        name = name.orEmpty(),
        bannerImageUrl = cover.orEmpty(),
        isVerified = isVerified ?: false,
        isRegistered = isRegistered ?: false,
        streetAddress = streetAddress?.street.orEmpty(),
        city = streetAddress?.city.orEmpty(),
        state = streetAddress?.state.orEmpty(),
        zipCode = streetAddress?.zip.orEmpty(),
        profileImageUrl = profileImage.orEmpty(),
        pastorName = pastorName.orEmpty(),
        pastorAvatarUrl = pastorAvatar.orEmpty(),
        canReceiveDonations = canReceiveDonations ?: false,
        distance = distance.orEmpty()
    )
}
