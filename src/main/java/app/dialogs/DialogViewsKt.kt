/*
 * Lets dialogs declare views that are found by id on first access and throw if absent.
 */
package app.dialogs

import android.app.Dialog
import android.view.View
import androidx.annotation.IdRes

fun <T: View> Dialog.findViewLazy(@IdRes viewId: Int): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE) {
        findViewById<T>(viewId)!!
    }
}
