package com.galdatia.android.api.dto

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.Envelope
import com.galdatia.android.domain.data.type.DoneeType
import urls.UrlSanitizer

@Keep
data class EnvelopeDto(
    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("envelope_id")
    val envelopeId: Long,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("cover_image")
    val coverImage: String? = null,

    @SerializedName("profile_image")
    val profileImage: String? = null,

    @SerializedName("priority")
    val priority: Long? = null,

    @SerializedName("donee")
    val donee: CauseDoneeDto? = null,
) : ConvertibleToDomain<Envelope> {

    /**
     * id takes precedence over envelopeId. For example, id 7 with envelopeId 3 gives 7, while a
     * null id gives 3. A missing donee yields empty strings and false for every donee field, and
     * its null type goes to DoneeType.fromValue unchanged.
     */
    override fun toDomain(): Envelope {
        return Envelope(
            id = id ?: envelopeId,
            name = name.orEmpty(),
            description = description.orEmpty(),
            coverImage = coverImage?.let { UrlSanitizer.sanitize(it) }.orEmpty(),
            profileImage = profileImage?.let { UrlSanitizer.sanitize(it) }.orEmpty(),
            priority = priority ?: 0,
            doneeId = donee?.id.orEmpty(),
            doneeName = donee?.name.orEmpty(),
            doneeImageUrl = donee?.imageUrl?.let { UrlSanitizer.sanitize(it) }.orEmpty(),
            doneeIsRegistered = donee?.isRegistered ?: false,
            doneeIsVerified = donee?.isVerified ?: false,
            doneeType = DoneeType.fromValue(donee?.type),
            doneeAddress = donee?.address.orEmpty(),
            doneeLocality = donee?.location.orEmpty(),
            doneeCanReceiveDonations = donee?.canReceiveDonations ?: false
        )
    }
}
