package model

import androidx.annotation.DrawableRes

/**
 * What the search result detail sheet shows of one result: the heading is the official's (or
 * cause's, or donee's) name, the sub-heading the donee's name under it, the large image the
 * official image with defaultIcon as placeholder, the tiny image the logo; the shield marks a
 * result that can receive donations.
 */
data class SearchResultInfo(
    val officialName: String,
    val doneeName: String?,
    val canReceiveDonations: Boolean,
    val phoneNumber: String?,
    val address: String?,
    val officialImageUrl: String?,
    val logoUrl: String?,
    val category: DoneeCategory,
    @DrawableRes val defaultIcon: Int,
) {
    enum class DoneeCategory { CHURCH, NON_PROFIT }

    val heading: String get() = officialName
    val subHeading: String? get() = doneeName
    val imageUrl: String? get() = officialImageUrl
    val imagePlaceholder: Int get() = defaultIcon
    val tinyImageUrl: String? get() = logoUrl
    val shield: Boolean get() = canReceiveDonations
}
