package com.galdatia.android.api.dto

import H9.c_2
import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.FavoriteDonee

@Keep
data class FavoriteDoneeSimpleDto(
    @c_2("id") val id:String? = null,
    @c_2("name") val name:String? = null,
    @c_2("address") val address:String? = null
) : ConvertibleToDomain<FavoriteDonee> {
    /**
     * Only id, name and address are filled; other FavoriteDonee fields keep their constructor
     * defaults.
     */
    override fun toDomain()= FavoriteDonee(id = id.orEmpty(), name = name.orEmpty(), streetAddress = address.orEmpty())
}
