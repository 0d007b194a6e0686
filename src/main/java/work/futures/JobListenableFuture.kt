/*
 * Wraps a coroutine Job as a Guava ListenableFuture whose value lives in a SettableFuture. The
 * job's code must call setResult before finishing normally, and the completion handler then only
 * checks that this happened. Cancellation of the job cancels the future, and other failures set
 * the unwrapped cause as its exception. Every future method delegates to the underlying future.
 */
package work.futures

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

internal class JobListenableFuture<R>(
    private val job: Job,
    private val underlying: SettableFuture<R> = SettableFuture.create()
) : ListenableFuture<R> {

    init {
        job.invokeOnCompletion { t: Throwable? ->
            if (t == null) {
                // Throws IllegalArgumentException inside the completion handler if the job ended
                // without setResult having been called.
                require(underlying.isDone)
            } else if (t is CancellationException) {
                underlying.cancel(true)
            } else {
                // Reports the wrapped cause when there is one, and otherwise the throwable itself.
                val cause: Throwable = t.cause ?: t
                underlying.setException(cause)
            }
        }
    }

    fun setResult(result: R) {
        underlying.set(result)
    }

    override fun get(): R = underlying.get()

    override fun get(timeout: Long, unit: TimeUnit): R = underlying.get(timeout, unit)

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean =
        underlying.cancel(mayInterruptIfRunning)

    override fun isCancelled(): Boolean = underlying.isCancelled

    override fun isDone(): Boolean = underlying.isDone

    override fun addListener(listener: Runnable, executor: Executor) =
        underlying.addListener(listener, executor)
}
