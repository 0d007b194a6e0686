/*
 * Three location access levels, kept by name through code shrinking via @Keep.
 */
package com.galdatia.android.domain.data.permission

import androidx.annotation.Keep

@Keep
enum class LocationPermissionType {
    COARSE,
    FiNE,
    NONE
}
