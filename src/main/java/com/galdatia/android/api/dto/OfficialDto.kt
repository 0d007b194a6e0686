/*
 * Carries an official's name, picture URL and title as Gson reads them from JSON; any of them may
 * be null.
 */
package com.galdatia.android.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OfficialDto(
    @SerializedName("name") val name: String? = null,
    @SerializedName("picture") val pictureUrl: String? = null,
    @SerializedName("title") val title: String? = null
)
