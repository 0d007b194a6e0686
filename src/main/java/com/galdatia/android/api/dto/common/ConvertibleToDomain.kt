package com.galdatia.android.api.dto.common

import androidx.annotation.Keep

/**
 * Interface for DTOs that can be converted to domain objects
 */
@Keep
interface ConvertibleToDomain<T> {
    /**
     * Maps this DTO to its domain type, filling defaults for missing fields.
     */
    fun toDomain(): T
}
