package app.donee.list

import com.galdatia.android.domain.data.type.DoneeType

/**
 * UI model for donee list items.
 *
 * Converted from domain models (FavoriteDonee/NearbyOrg) by mappers.
 * This model is bound directly to the list item layout.
 *
 * Avatar logic:
 * - Prefers [pastorAvatarUrl] when it is not blank
 * - Falls back to [profileImageUrl]
 *
 * Subtitle logic:
 * - Shows [pastorName] if present
 * - Otherwise shows [streetAddress]
 * - Never shows both simultaneously
 */
data class DoneeListItem(
    val id: String,
    val name: String,
    val streetAddress: String,
    val bannerImageUrl: String,
    val profileImageUrl: String,
    val pastorAvatarUrl: String,
    val pastorName: String,
    val isVerified: Boolean,
    val isRegistered: Boolean,
    val doneeType: DoneeType = DoneeType.UNKNOWN,
    val city: String = "",
    val state: String = "",
    val zipCode: String = "",
    val distance: String = "",
    val canReceiveDonations: Boolean = false,
) {

    /**
     * Avatar URL for display: prefers pastor avatar, falls back to the profile image.
     */
    fun getAvatarUrl(): String {
        // A blank pastor avatar (empty or whitespace only) falls back, and the profile image is
        // returned even if it is blank.
        return pastorAvatarUrl.takeIf { it.isNotBlank() } ?: profileImageUrl
    }

    /**
     * Name to display as subtitle: pastor name if available, otherwise address.
     */
    fun getPastorNameOrAddress(): String = when {
        // A whitespace-only pastor name counts as absent, so the street address is shown instead.
        pastorName.isNotBlank() -> pastorName
        else -> streetAddress
    }

    /**
     * Whether this item has contact info (pastor or address).
     */
    fun hasContactInfo(): Boolean {
        // This is true whenever getPastorNameOrAddress() would return a non-blank value.
        return pastorName.isNotBlank() || streetAddress.isNotBlank()
    }

    /**
     * Whether this item has any location info (city, state, or zip).
     */
    fun hasLocation(): Boolean {
        // Any one field is enough; for example, a blank city and state with zip "12345" still
        // count.
        return city.isNotBlank() || state.isNotBlank() || zipCode.isNotBlank()
    }

    /**
     * Whether this item has a pastor name to display.
     */
    fun hasPastorName(): Boolean = pastorName.isNotBlank()

    /**
     * Whether this item has distance info.
     */
    fun hasDistance(): Boolean = distance.isNotBlank()
}
