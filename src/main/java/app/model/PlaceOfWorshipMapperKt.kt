/*
 * Converts a Donee into a PlaceOfWorship, renaming fields such as officialImageUrl to
 * pastorAvatarUrl and isHome to isTrueHome.
 */
package app.model

import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.PlaceOfWorship

/**
 * The Donee's id becomes doneeId and its description comes from doneeDescription.
 */
fun Donee.toPlaceOfWorship(): PlaceOfWorship {
    return PlaceOfWorship(
        doneeId = id,
        name = name,
        officialName = officialName,
        bannerUrl = bannerImageUrl,
        pastorAvatarUrl = officialImageUrl,
        isVerified = isVerified,
        isRegistered = isRegistered,
        isTaxDeductible = isTaxDeductible,
        isFavorite = isFavorite,
        shareUrl = shareUrl,
        description = doneeDescription,
        logoUrl = logoImageUrl,
        isTrueHome = isHome,
        canReceiveDonations = canReceiveDonations
    )
}
