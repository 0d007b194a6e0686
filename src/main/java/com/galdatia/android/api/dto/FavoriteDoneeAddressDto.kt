package com.galdatia.android.api.dto

import H9.c_2
import androidx.annotation.Keep

/**
 * Every field may be absent and then stays null. The JSON key zipcode maps to zipCode.
 */
@Keep
data class FavoriteDoneeAddressDto(
    @c_2("city")
    val city: String? = null,

    @c_2("state")
    val state: String? = null,

    @c_2("zipcode")
    val zipCode: String? = null,
)
