/*
 * Maps a reduced favorite-donee payload of only id, name and address into FavoriteDonee, turning
 * each null into an empty string.
 */
package com.galdatia.android.api.dto

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.FavoriteDonee

@Keep
data class FavoriteDoneeSimpleDto(
    @SerializedName("id") val id:String? = null,
    @SerializedName("name") val name:String? = null,
    @SerializedName("address") val address:String? = null
) : ConvertibleToDomain<FavoriteDonee> {
    /**
     * Only three arguments are passed, so every other FavoriteDonee property takes its constructor
     * default.
     */
    override fun toDomain()= FavoriteDonee(id = id.orEmpty(), name = name.orEmpty(), streetAddress = address.orEmpty())
}
