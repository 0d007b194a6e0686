package app.activityresult

/**
 * This is a FIFO dispatcher of back press messages. A handler
 * can register to get a callback on back press, and ask to be
 * removed through the behavior it returns.
 */
class BackPressDispatcher {
  private val handlers = mutableListOf<() -> PostBackPressBehavior>()

  /**
   * Adds a [handler] to the end of the list.
   *
   * @param handler the callback to invoke on back press
   */
  fun addHandler(handler: () -> PostBackPressBehavior) {
    handlers.add(handler)
  }

  /**
   * Dispatches a back press, giving each handler an oppurtunity
   * to handle it before others. If any handler [consume]s
   * the back press, no other handler will receive this invocation.
   */
  fun dispatchBackPress(): Boolean {
    val iterator = handlers.iterator()
    while (iterator.hasNext()) {
      // Handlers run in the order added, and one asking for removal is dropped even if it also
      // consumes.
      val result = iterator.next()()
      if (result.remove) {
        iterator.remove()
      }
      // Consuming ends the loop, so later handlers neither run nor get removed on this press.
      if (result.consume) {
        return true
      }
    }
    // Also false when no handlers are registered.
    return false
  }

  /**
   * Removes the [handler] if present.
   *
   * @param handler the handler to remove
   */
  fun removeHandler(handler: () -> PostBackPressBehavior) {
    // Only the first equal entry is removed, so pass the same lambda reference that was added.
    handlers.remove(handler)
  }
}
