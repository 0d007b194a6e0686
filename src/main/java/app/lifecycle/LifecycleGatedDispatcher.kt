/*
 * Holds coroutine work back while a lifecycle is below STARTED and releases it in arrival order
 * once the lifecycle starts. wrap decides at creation time: an already started lifecycle gets the
 * delegate unchanged, otherwise a gated wrapper registers itself as an observer. dispatch, onStart
 * and onStop all lock pendingTasks, so the started flag and the queue change together.
 */
package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.ArrayDeque
import java.util.Queue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A dispatcher that allows suspending a task until the given [Lifecycle] becomes
 * [Lifecycle.State.STARTED] or higher. When the state falls below STARTED, the tasks
 * submitted from coroutines are queued without execution.
 */
class LifecycleGatedDispatcher private constructor(
    private val delegate: CoroutineDispatcher,
    private var started: Boolean,
) : CoroutineDispatcher(), DefaultLifecycleObserver {
    /**
     * FIFO queue of work held while stopped; it is also the lock object.
     */
    private val pendingTasks: Queue<Pair<CoroutineContext, Runnable>> = ArrayDeque()

    private fun flushPendingTasks() {
        if (pendingTasks.isNotEmpty()) {
            val iterator = pendingTasks.iterator()
            while (iterator.hasNext()) {
                val pair = iterator.next()
                val context = pair.first
                val block = pair.second
                // Each task is removed before it is dispatched, so the delegate receives it
                // exactly once.
                iterator.remove()
                delegate.dispatch(context, block)
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        synchronized(pendingTasks) {
            started = true
            flushPendingTasks()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        synchronized(pendingTasks) {
            started = false
        }
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        synchronized(pendingTasks) {
            if (started) {
                delegate.dispatch(context, block)
            } else {
                pendingTasks.offer(context to block)
            }
        }
    }

    /**
     * When the delegate reports that no dispatch is needed, the coroutine resumes in place and
     * never passes through the gate.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        return delegate.isDispatchNeeded(context)
    }

    companion object DispatcherFactory {
        fun wrap(delegate: CoroutineDispatcher, lifecycle: Lifecycle): CoroutineDispatcher {
            val state = lifecycle.currentState
            // For example, a CREATED lifecycle gives false, so the dispatcher is wrapped. A
            // RESUMED lifecycle gives true, so the delegate is returned and a later stop gates
            // nothing.
            val started = state.isAtLeast(Lifecycle.State.STARTED)
            return if (!started) {
                LifecycleGatedDispatcher(delegate, started).also {
                    lifecycle.addObserver(it)
                }
            } else {
                delegate
            }
        }
    }
}
