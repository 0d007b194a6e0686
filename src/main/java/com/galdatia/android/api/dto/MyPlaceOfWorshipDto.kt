package com.galdatia.android.api.dto

import urls.UrlSanitizer
import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.PlaceOfWorship
import com.google.gson.annotations.SerializedName

@Keep
data class MyPlaceOfWorshipDto(
    @SerializedName("donee_id")
    val doneeId: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("banner")
    val bannerUrl: String? = null,

    @SerializedName("official_name")
    val officialName: String? = null,

    @SerializedName("official_avatar")
    val officialAvatarUrl: String? = null,

    @SerializedName("is_verified")
    val isVerified: Boolean? = null,

    @SerializedName("is_registered")
    val isRegistered: Boolean? = null,

    @SerializedName("is_tax_deductible")
    val isTaxDeductible: Boolean? = null,

    @SerializedName("is_favorite")
    val isFavorite: Boolean? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("share_link")
    val shareLink: String? = null,

    @SerializedName("logo")
    val logoUrl: String? = null,

    @SerializedName("can_receive_donations")
    val canReceiveDonations: Boolean? = null
) : ConvertibleToDomain<PlaceOfWorship> {
    /**
     * Once mapped, the domain object cannot tell a missing key from an empty or false one. For
     * example, a response without is_favorite gives isFavorite = false.
     */
    override fun toDomain(): PlaceOfWorship {
        // Arguments are positional and several neighbours share a type, so reordering
        // PlaceOfWorship's parameters would still compile with swapped values. UrlSanitizer runs only
        // on non-null links.
        return PlaceOfWorship(
            doneeId.orEmpty(),
            name.orEmpty(),
            bannerUrl.orEmpty(),
            officialName.orEmpty(),
            officialAvatarUrl?.let { UrlSanitizer.sanitize(it) }.orEmpty(),
            isVerified ?: false,
            isRegistered ?: false,
            isTaxDeductible ?: false,
            isFavorite ?: false,
            description.orEmpty(),
            shareLink?.let { UrlSanitizer.sanitize(it) }.orEmpty(),
            logoUrl?.let { UrlSanitizer.sanitize(it) }.orEmpty(),
            canReceiveDonations = canReceiveDonations ?: false
        )
    }
}
