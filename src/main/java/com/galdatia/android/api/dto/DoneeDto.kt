package com.galdatia.android.api.dto

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.type.DoneeType
import com.google.gson.annotations.SerializedName

@Keep
data class DoneeDto(
    @SerializedName(value = "envelopes")
    val envelopes: List<EnvelopeDto>? = null,
    @SerializedName(value = "memo_templates")
    val memoTemplates: List<MemoTemplateDto>? = null,
    @SerializedName(value = "offering_amounts")
    val offeringAmounts: List<Long>? = null,
    @SerializedName(value = "organization")
    val organization: OrganizationDto? = null,
    @SerializedName(value = "is_favorite")
    val isFavorite: Boolean = false,
    @SerializedName(value = "is_home")
    val isHome: Boolean = false
) : ConvertibleToDomain<Donee> {
    /**
     * A missing organization still yields a Donee: its strings become empty, its flags false and
     * its lists empty, so callers get no nulls there.
     */
    override fun toDomain(): Donee {
        // isFavorite and isHome come from the top level, not from organization. offeringAmounts
        // pass through unconverted.
        return Donee(
            id = organization?.doneeId ?: "",
            type = DoneeType.fromValue(organization?.type),
            isRegistered = organization?.isRegistered ?: false,
            isVerified = organization?.isVerified ?: false,
            name = organization?.name ?: "",
            logoImageUrl = organization?.logoUrl ?: "",
            bannerImageUrl = organization?.bannerUrl ?: "",
            phone = organization?.phone ?: "",
            streetAddress = organization?.streetAddress ?: "",
            city = organization?.city ?: "",
            state = organization?.state ?: "",
            zip = organization?.zip ?: "",
            isUsingMemberId = organization?.isUsingMemberId ?: false,
            officialName = organization?.official?.name ?: "",
            officialTitle = organization?.official?.title ?: "",
            officialImageUrl = organization?.official?.pictureUrl ?: "",
            isFavorite = isFavorite,
            isHome = isHome,
            latitude = organization?.latitude ?: "",
            longitude = organization?.longitude ?: "",
            isTaxDeductible = organization?.isTaxDeductible ?: false,
            doneeDescription = organization?.doneeDescription ?: "",
            shareUrl = organization?.shareUrl ?: "",
            envelopes = envelopes?.map { it.toDomain() } ?: emptyList(),
            memoTemplates = memoTemplates?.map { it.toDomain() } ?: emptyList(),
            offeringAmounts = offeringAmounts ?: emptyList(),
            canReceiveDonations = organization?.canReceiveDonations ?: false
        )
    }
}
