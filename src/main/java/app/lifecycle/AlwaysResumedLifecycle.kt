/*
 * A lifecycle that is always RESUMED and ignores observers, so LifecycleGatedDispatcher.wrap
 * returns the bare delegate for it.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

object AlwaysResumedLifecycle : Lifecycle() {
    override fun addObserver(observer: LifecycleObserver) {
    }

    override fun removeObserver(observer: LifecycleObserver) {
    }

    override val currentState: State get() = State.RESUMED
}
