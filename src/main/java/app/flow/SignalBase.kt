package app.flow

/** Base class to represent a signal. */
sealed class SignalBase {

  /** The ready signal. */
  object Ready : SignalBase()
}
