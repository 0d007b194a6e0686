/*
 * Maps the JSON "donor" envelope into the domain Donor by flattening the nested phone and address
 * objects into plain string fields. Every nested read uses safe calls, so a partial payload never
 * throws here.
 */
package com.galdatia.android.api.dto

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.Donor

@Keep
data class DonorPayloadDto(
    @SerializedName("donor")
    val donor: DonorDto? = null
) : ConvertibleToDomain<Donor> {
    /**
     * Phone and address each carry their own country object, so phoneCountry and addressCountry
     * are filled independently from each isoAlpha2 value. A phone without a country gives a real
     * number but "" for phoneCountry.
     */
    override fun toDomain(): Donor {
        // A missing donor, phone or address yields empty strings rather than null; only imageUrl
        // stays nullable.
        return Donor(
            id = donor?.id ?: "",
            name = donor?.name ?: "",
            initials = donor?.initials ?: "",
            email = donor?.email ?: "",
            phone = donor?.phone?.number ?: "",
            streetAddress = donor?.address?.street ?: "",
            city = donor?.address?.city ?: "",
            state = donor?.address?.state ?: "",
            zip = donor?.address?.zip ?: "",
            imageUrl = donor?.pictureUrl,
            phoneCountry = donor?.phone?.country?.isoAlpha2 ?: "",
            addressCountry = donor?.address?.country?.isoAlpha2 ?: "",
        )
    }
}
