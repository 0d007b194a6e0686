/*
 * Maps a cause as the API's JSON names it, read through Gson, to the domain Cause. Only causeUuid
 * is non-null; every other field may be missing.
 */
package com.galdatia.android.api.dto

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.Cause
import com.google.gson.annotations.SerializedName

@Keep
data class CauseDto(
    @SerializedName("cause_uuid")
    val causeUuid: String,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("envelopes")
    val envelopes: List<EnvelopeDto>? = null
) : ConvertibleToDomain<Cause> {

    override fun toDomain(): Cause = Cause(
        id = causeUuid,
        name = name.orEmpty(),
        description = description.orEmpty(),
        envelopes = envelopes.orEmpty().map { it.toDomain() },
        imageUrl = image.orEmpty()
    )
}
