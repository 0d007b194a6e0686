package app.coroutines

import kotlinx.coroutines.channels.SendChannel

/** Closes the channel if it hasn't already been closed. */
fun <T> SendChannel<T>.closeIfOpen() {
  if (!isClosedForSend) close()
}

/** Sends [element] to the receiver unless it has been closed. */
fun <T> SendChannel<T>.sendIfOpen(element: T) {
  if (!isClosedForSend) {
    trySend(element)
  }
}
