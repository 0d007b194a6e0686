package app.interactor

import app.donation.events.EventTracker
import app.result.Result
import logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class InteractorFacilitator(private val coroutineDispatcher: CoroutineDispatcher,
                            private val analyticsService: EventTracker) {

  /**
   * Accepts a block of work and executes it on a specified dispatcher.
   * Also allows us to wrap code in common functionality like here we handle
   * logging out exceptions and filtering through to our analytics service.
   *
   * @param T the return type of the interactor's work as a `Result` type.
   * @param interactor name of this interactor class.
   * @param block work the interactor will do.
   */
  @Suppress("TooGenericExceptionCaught")
  suspend fun <T> facilitate(
    interactor: String,
    block: suspend () -> Result<T>
  ): Result<T> {
    return withContext(coroutineDispatcher) {
      try {
        block()
      } catch (e: Throwable) {
        Logger.logError(e)
        // The interactor name is logged with a possibly null exception message.
        analyticsService.logPaymentEvent("Interactor Failure", interactor, e.message, null)
        // Rethrown rather than turned into Result.Failure, so callers still see the exception;
        // catching Throwable also catches cancellation.
        throw e
      }
    }
  }
}
