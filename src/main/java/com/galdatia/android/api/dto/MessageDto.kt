/*
 * Unwraps a response whose only field is "message", so its domain value is that bare string.
 */
package com.galdatia.android.api.dto

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain

@Keep
data class MessageDto(@SerializedName("message") val message: String) : ConvertibleToDomain<String> {

    override fun toDomain() = message
}
