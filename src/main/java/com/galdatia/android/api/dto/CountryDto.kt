/*
 * Carries a country as the API's JSON names it and converts it to the domain Country.
 */
package com.galdatia.android.api.dto

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.Country
import com.google.gson.annotations.SerializedName

@Keep
data class CountryDto(
    @SerializedName("iso_alpha2")
    val isoAlpha2: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("phone_code")
    val phoneCode: String? = null,
    @SerializedName("flag_image_url")
    val flagImageUrl: String? = null
) : ConvertibleToDomain<Country> {

    /**
     * Passes the fields unchanged, nulls included, in the order phone code, name, flag url, ISO
     * code, which is not their declaration order.
     */
    override fun toDomain(): Country = Country.createCountry(phoneCode, name, flagImageUrl, isoAlpha2)
}
