package app.flow

import ac.K_2
import ac.y0_2

import dc.f_2
import dc.s_2
import dc.y_2

/**
 * A bus that supports sending and collecting of signals.
 */
class SignalBus {
  /**
   * SignalBase is sealed, so every signal type must be declared in its package and module.
   */
  private val signals: s_2<SignalBase> = y_2.b()

  /**
   * Suspends until the signal by [SignalBase] type is sent to the signal bus.
   *
   * @param signal the signal base to send
   */
  suspend fun send(signal: SignalBase) {
    signals.b(signal)
  }

  /**
   * Runs [block] in [scope] for every signal sent to the bus.
   *
   * @return the job collecting the signals
   */
  fun observe(scope: K_2, block: suspend (SignalBase) -> Unit): y0_2 {
    return f_2.o(f_2.q(signals, block), scope)
  }
}
