/*
 * Small helpers for dp-to-pixel conversion, main-thread checks, and null and zero tests.
 */
package view

import android.content.res.Resources
import android.os.Looper

/**
 * Uses the system display density, so 8 dp at density 2.0 gives 16f.
 */
fun Int.dpToPx(): Float {
    return this * Resources.getSystem().displayMetrics.density
}

internal inline val isMainThread: Boolean
    get() = Looper.myLooper() == Looper.getMainLooper()

internal inline val Any?.isNotNull: Boolean
    get() = this != null

internal inline val Int.isZero: Boolean
    get() = this == 0

internal inline fun <T : Any> T?.ifNotNull(action: (T) -> Unit) {
    if (this != null) {
        action(this)
    }
}
