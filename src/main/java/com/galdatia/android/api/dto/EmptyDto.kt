package com.galdatia.android.api.dto

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain

@Keep
data class EmptyDto(
    @SerializedName("no_data")
    val noData: String? = null
) : ConvertibleToDomain<Any> {
    /**
     * The no_data field is ignored; each call returns a new, bare Any.
     */
    override fun toDomain(): Any {
        return Any()
    }
}
