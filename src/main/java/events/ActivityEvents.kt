package events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Events addressed to the open activities. Each collector runs in its owner's lifecycle scope, so
 * it stops when the owner is destroyed. Written from its caller (SearchActivity).
 */
object ActivityEvents {
    enum class Mode { LATEST }

    private val events = MutableSharedFlow<Any>()

    /**
     * With LATEST, an event arriving while onEvent still runs for the previous one cancels that run.
     */
    fun collect(owner: LifecycleOwner, mode: Mode, onEvent: suspend (Any) -> Unit) {
        owner.lifecycleScope.launch {
            when (mode) {
                Mode.LATEST -> events.collectLatest(onEvent)
            }
        }
    }
}
