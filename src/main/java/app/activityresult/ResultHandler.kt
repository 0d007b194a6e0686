package app.activityresult

/**
 * A single-use handler that will be called when an activity result is available.
 */
class ResultHandler {
  private var handler: ((ActivityResult) -> Unit)? = null

  /** Removes the current result handler. */
  fun clear() {
    handler = null
  }

  /**
   * Calls the current result handler with the [result].
   *
   * @param result the result to deliver
   */
  fun deliver(result: ActivityResult) {
    val handler = handler
    // Cleared before invoking, so a handler set during the callback is kept, and a second deliver
    // without a new handler does nothing.
    this.handler = null // One shot
    handler?.invoke(result)
  }

  /**
   * Resets the current handler and replaces it with the [handler].
   *
   * @param handler the new handler
   */
  fun setHandler(handler: (ActivityResult) -> Unit) {
    // Replaces any pending handler without ever calling the old one.
    this.handler = handler
  }
}
