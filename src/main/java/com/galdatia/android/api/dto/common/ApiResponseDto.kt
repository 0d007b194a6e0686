package com.galdatia.android.api.dto.common

import androidx.annotation.Keep

/**
 * Wrapper for API responses
 */
@Keep
data class ApiResponseDto<T>(
    val response: ResponseDto<T>
)
