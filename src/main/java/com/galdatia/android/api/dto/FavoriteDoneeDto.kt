package com.galdatia.android.api.dto

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.FavoriteDonee
import com.galdatia.android.domain.data.type.DoneeType
import urls.UrlSanitizer

@Keep
data class FavoriteDoneeDto(
    @SerializedName("id") val id:String? = null,
    @SerializedName("name") val name:String? = null,
    @SerializedName("address") val streetAddress:String? = null,
    @SerializedName("type") val type:String? = null,
    @SerializedName("isVerified") val isVerified:Boolean? = null,
    @SerializedName("isRegistered") val isRegistered:Boolean? = null,
    @SerializedName("location") val location:FavoriteDoneeAddressDto? = null,
    @SerializedName("profile") val profile:String? = null,
    @SerializedName("pastor_name") val pastorName:String? = null,
    @SerializedName("avatar_pastor") val pastorAvatar:String? = null,
    @SerializedName("cover") val bannerImageUrl:String? = null,
    @SerializedName("can_receive_donations") val canReceiveDonations:Boolean? = null
) : ConvertibleToDomain<FavoriteDonee> {

    /**
     * The raw type string, null included, goes unchanged to DoneeType.fromValue, so that method
     * decides how a missing or unknown type maps.
     */
    override fun toDomain() = with(this) {
        // City, state and zip code all become empty when location is absent; UrlSanitizer runs
        // only on a non-null profile.
        FavoriteDonee(
            id = id.orEmpty(),
            name = name.orEmpty(),
            streetAddress = streetAddress.orEmpty(),
            doneeType = DoneeType.fromValue(type),
            isVerified = isVerified ?: false,
            isRegistered = isRegistered ?: false,
            city = location?.city.orEmpty(),
            state = location?.state.orEmpty(),
            zipCode = location?.zipCode.orEmpty(),
            profileImageUrl = profile?.let { UrlSanitizer.sanitize(it) }.orEmpty(),
            pastorName = pastorName.orEmpty(),
            pastorAvatarUrl = pastorAvatar.orEmpty(),
            bannerImageUrl = bannerImageUrl.orEmpty(),
            canReceiveDonations = canReceiveDonations ?: false
        )
    }

}
