package app.ui

import android.content.Intent
import android.os.Build
import android.os.Parcelable

/**
 * The typed overload exists from API 33 (TIRAMISU); older releases use the deprecated untyped
 * call, where clazz is not used.
 */
fun <T : Parcelable> Intent.getParcelableExtraCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(key)
    }

/**
 * Reads a list of [Parcelable] from `this` [Intent], or null if it is missing.
 */
fun <T : Parcelable> Intent.getParcelableArrayListExtraCompat(key: String, clazz: Class<T>): List<T>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The same API split as the single-item read; null comes back when key is missing.
        getParcelableArrayListExtra(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayListExtra(key)
    }

/**
 * Adds the flags:
 *
 * ```
 * Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
 * ```
 */
fun Intent.withClearTaskFlags(): Intent =
    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
