package app.cache.local

import com.squareup.sqldelight.Query
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

fun <T : Any> Query<T>.toBufferedFlow(): ReceiveChannel<Query<T>> {
    // Emit the query once right away, then again on every change;
    // CONFLATED keeps only the latest.
    val channel = Channel<Query<T>>(Channel.CONFLATED)
    // A new conflated channel that is not yet closed always accepts this send, so the first value
    // is never dropped.
    channel.trySend(this)
    // The listener unregisters itself once the channel is closed.
    val listener = object : Query.Listener, (Throwable?) -> Unit {
        override fun queryResultsChanged() {
            channel.trySend(this@toBufferedFlow)
        }

        // Called through invokeOnClose with the close cause, which may be null. It detaches the
        // listener either way.
        override fun invoke(error: Throwable?) {
            this@toBufferedFlow.removeListener(this)
        }
    }
    addListener(listener)
    // A channel accepts only one invokeOnClose handler.
    channel.invokeOnClose(listener)
    return channel
}
