/*
 * Four outcomes of a permission request, from granted to permanently denied.
 */
package com.galdatia.android.domain.data.permission

import androidx.annotation.Keep

@Keep
enum class PermissionState {
    GRANTED, DENIED, DENIED_PERMANENTLY, DENIED_ONCE
}
