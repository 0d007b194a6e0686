/*
 * Builds DoneeListItem from the two domain types by copying same-named fields one-to-one. The only
 * difference is distance: NearbyOrg supplies it, while favorites keep the empty default, so their
 * hasDistance() is false.
 */
package app.donee.list

import com.galdatia.android.domain.data.FavoriteDonee
import com.galdatia.android.domain.data.NearbyOrg

/**
 * Maps FavoriteDonee domain model to UI DoneeListItem.
 */
internal fun FavoriteDonee.toListItem(): DoneeListItem {
    // distance is left out, so it defaults to "", and the list treats the favorite as having no
    // distance.
    return DoneeListItem(
        id = id,
        name = name,
        streetAddress = streetAddress,
        bannerImageUrl = bannerImageUrl,
        profileImageUrl = profileImageUrl,
        pastorAvatarUrl = pastorAvatarUrl,
        pastorName = pastorName,
        isVerified = isVerified,
        isRegistered = isRegistered,
        doneeType = doneeType,
        city = city,
        state = state,
        zipCode = zipCode,
        canReceiveDonations = canReceiveDonations,
    )
}

/**
 * Maps NearbyOrg domain model to UI DoneeListItem.
 */
internal fun NearbyOrg.toListItem(): DoneeListItem {
    // This passes all fifteen constructor parameters, so no field falls back to a default.
    return DoneeListItem(
        id = id,
        name = name,
        streetAddress = streetAddress,
        bannerImageUrl = bannerImageUrl,
        profileImageUrl = profileImageUrl,
        pastorAvatarUrl = pastorAvatarUrl,
        pastorName = pastorName,
        isVerified = isVerified,
        isRegistered = isRegistered,
        doneeType = doneeType,
        city = city,
        state = state,
        zipCode = zipCode,
        distance = distance,
        canReceiveDonations = canReceiveDonations,
    )
}
