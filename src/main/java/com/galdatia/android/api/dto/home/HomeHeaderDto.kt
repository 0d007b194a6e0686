/*
 * Converts the home header's title, subtitle, background and icon strings, as parsed from JSON,
 * into the domain HomeHeader.
 */
package com.galdatia.android.api.dto.home

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.HomeHeader
import com.google.gson.annotations.SerializedName

@Keep
data class HomeHeaderDto(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("background")
    val background: String? = null,
    @SerializedName("icon")
    val icon: String? = null
) : ConvertibleToDomain<HomeHeader> {
    override fun toDomain(): HomeHeader {

        // Any key absent from the response arrives as null and is turned into an empty string, so
        // HomeHeader always receives four non-null values.
        return HomeHeader(
            title = this.title ?: "",
            subtitle = this.subtitle ?: "",
            background = this.background ?: "",
            icon = this.icon ?: "",
        )
    }
}
