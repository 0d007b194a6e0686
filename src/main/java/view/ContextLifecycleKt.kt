/*
 * Finds a Context's Lifecycle by unwrapping ContextWrapper layers until reaching a LifecycleOwner.
 */
package view

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal fun Context.findLifecycle(): Lifecycle? {
    var context = this
    while (context is ContextWrapper && context !is LifecycleOwner) {
        context = context.baseContext
    }

    // Null when unwrapping stops at a context that is not a LifecycleOwner.
    return if (context is LifecycleOwner) {
        context.lifecycle
    } else {
        null
    }
}
