package app.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * Get all the children of a [ViewGroup].
 *
 */
val ViewGroup.children: List<View>
    get() {
        // Builds a new snapshot list. Later child changes are not reflected.
        return (0 until childCount).map { index ->
            getChildAt(index)
        }
    }

/**
 * Inflate a layout in a [ViewGroup]
 *
 * @param layoutId the layout to inflate
 * @param attachToRoot attach to root
 */
fun ViewGroup.inflate2(
    @LayoutRes layoutId: Int,
    attachToRoot: Boolean = true
): View {
    val inflater = LayoutInflater.from(context)
    // With attachToRoot true, the returned view is this ViewGroup, not the inflated layout.
    return inflater.inflate(layoutId, this, attachToRoot)
}

@Suppress("UNCHECKED_CAST")
fun <T> ViewGroup.lazyFindAndCastView(
    @IdRes id: Int
): Lazy<T> {
    // The lookup runs on first access. NONE skips synchronization, so access it from one thread.
    // The cast is unchecked, so a wrong T fails later where the value is used.
    return kotlin.lazy(LazyThreadSafetyMode.NONE) {
        findViewById<View>(id) as T
    }
}
