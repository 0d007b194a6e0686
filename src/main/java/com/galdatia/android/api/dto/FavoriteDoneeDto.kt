package com.galdatia.android.api.dto

import H9.c_2
import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.FavoriteDonee
import com.galdatia.android.domain.data.type.DoneeType
import text.cleanProfile

@Keep
data class FavoriteDoneeDto(
    @c_2("id") val id:String? = null,
    @c_2("name") val name:String? = null,
    @c_2("address") val streetAddress:String? = null,
    @c_2("type") val type:String? = null,
    @c_2("isVerified") val isVerified:Boolean? = null,
    @c_2("isRegistered") val isRegistered:Boolean? = null,
    @c_2("location") val location:FavoriteDoneeAddressDto? = null,
    @c_2("profile") val profile:String? = null,
    @c_2("pastor_name") val pastorName:String? = null,
    @c_2("avatar_pastor") val pastorAvatar:String? = null,
    @c_2("cover") val bannerImageUrl:String? = null,
    @c_2("can_receive_donations") val canReceiveDonations:Boolean? = null
) : ConvertibleToDomain<FavoriteDonee> {

    /**
     * Every absent field becomes an empty string or false, so the domain object never holds null,
     * and a missing value looks the same as an empty one.
     */
    override fun toDomain() = with(this) {
        // City, state and zip code all become empty when location is absent; cleanProfile runs
        // only on a non-null profile.
        FavoriteDonee(
            id = id.orEmpty(),
            name = name.orEmpty(),
            streetAddress = streetAddress.orEmpty(),
            type = DoneeType.fromValue(type),
            isVerified = isVerified ?: false,
            isRegistered = isRegistered ?: false,
            city = location?.city.orEmpty(),
            state = location?.state.orEmpty(),
            zipCode = location?.zipCode.orEmpty(),
            profile = profile?.cleanProfile().orEmpty(),
            pastorName = pastorName.orEmpty(),
            pastorAvatar = pastorAvatar.orEmpty(),
            bannerImageUrl = bannerImageUrl.orEmpty(),
            canReceiveDonations = canReceiveDonations ?: false
        )
    }

}
