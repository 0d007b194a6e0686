/*
 * Holds title, subtitle and body text that Gson reads from the same-named JSON keys, each null
 * when absent.
 */
package com.galdatia.android.api.dto.drp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class DRPTranslationsDto(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("body")
    val body: String? = null
)
