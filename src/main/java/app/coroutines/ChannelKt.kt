package app.coroutines

import cc.u_2

/** Closes the channel if it hasn't already been closed. */
fun <T> u_2<T>.closeIfOpen() {
  if (!o()) a()
}

/** Sends [element] to the receiver unless it has been closed. */
fun <T> u_2<T>.sendIfOpen(element: T) {
  if (!o()) {
    k(element)
  }
}
