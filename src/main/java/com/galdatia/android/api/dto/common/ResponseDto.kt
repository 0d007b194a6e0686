package com.galdatia.android.api.dto.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Base DTO for API responses
 */
@Keep
data class ResponseDto<T>(
    @SerializedName("code") val code: Int,
    @SerializedName("error_message") val errorMessage: String? = null,
    @SerializedName("payload") val payload: T? = null
)
