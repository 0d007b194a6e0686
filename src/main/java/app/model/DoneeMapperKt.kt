package app.model

import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.FavoriteDonee

/**
 * logoImageUrl comes from profileImageUrl, the pastor fills the official fields, and isFavorite
 * comes from the caller.
 */
fun FavoriteDonee.toDonee(isFavorite: Boolean): Donee {
    return Donee(
        id = id,
        type = doneeType,
        isRegistered = isRegistered,
        isVerified = isVerified,
        name = name,
        logoImageUrl = profileImageUrl,
        bannerImageUrl = bannerImageUrl,
        streetAddress = streetAddress,
        city = city,
        state = state,
        zip = zipCode,
        officialName = pastorName,
        officialImageUrl = pastorAvatarUrl,
        isFavorite = isFavorite,
        canReceiveDonations = canReceiveDonations
    )
}
