package app.model

import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.FavoriteDonee

/**
 * canReceiveGift is always true here, logoImageUrl comes from profileImageUrl, and isFavorite
 * comes from the caller.
 */
fun FavoriteDonee.toDonee(isFavorite: Boolean): Donee {
    return Donee(
        id = id,
        doneeType = doneeType,
        isRegistered = isRegistered,
        isVerified = isVerified,
        name = name,
        logoImageUrl = profileImageUrl,
        bannerImageUrl = bannerImageUrl,
        streetAddress = streetAddress,
        city = city,
        state = state,
        zipCode = zipCode,
        pastorName = pastorName,
        pastorAvatarUrl = pastorAvatarUrl,
        canReceiveGift = true,
        isFavorite = isFavorite,
        canReceiveDonations = canReceiveDonations
    )
}
