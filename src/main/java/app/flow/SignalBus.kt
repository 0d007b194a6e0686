package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A bus that supports sending and collecting of signals.
 */
class SignalBus {
  /**
   * SignalBase is sealed, so every signal type must be declared in its package and module.
   */
  private val signals: MutableSharedFlow<SignalBase> = MutableSharedFlow()

  /**
   * Suspends until the signal by [SignalBase] type is sent to the signal bus.
   *
   * @param signal the signal base to send
   */
  suspend fun send(signal: SignalBase) {
    signals.emit(signal)
  }

  /**
   * Runs [block] in [scope] for every signal sent to the bus.
   *
   * @return the job collecting the signals
   */
  fun observe(scope: CoroutineScope, block: suspend (SignalBase) -> Unit): Job {
    return signals.onEach(block).launchIn(scope)
  }
}
