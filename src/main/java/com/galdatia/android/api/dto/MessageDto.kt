package com.galdatia.android.api.dto

import H9.c_2
import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain

@Keep
data class MessageDto(@c_2("message") val message: String) : ConvertibleToDomain<String> {

    /**
     * Returns the message unchanged; it is declared non-null with no default.
     */
    override fun toDomain() = message
}
