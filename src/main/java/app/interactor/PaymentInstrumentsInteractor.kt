/*
 * Refreshes payment instruments from the donor repository and then hands back a channel fed by the
 * repository's local instrument flow. getPaymentInstruments runs inside the facilitator, awaits
 * the refresh and decides from its result whether to open the channel. The channel is backed by a
 * producer coroutine started in the caller's scope. Cancelling that scope stops the flow
 * collection.
 */
package app.interactor

import app.api.DonorRepository
import app.model.GivingResult
import app.result.Result
import com.galdatia.android.domain.data.payment.PaymentInstrument
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce

class PaymentInstrumentsInteractor(
    private val donorRepository: DonorRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val interactorFacilitator: InteractorFacilitator
) {
    /**
     * The producer runs on the injected dispatcher with a rendezvous channel. Each sorted list is
     * handed over only when a receiver takes it, and the channel closes when the flow completes or
     * the scope is cancelled.
     */
    private fun CoroutineScope.createLocalPaymentInstrumentsChannel(): ReceiveChannel<List<PaymentInstrument>> {
        return produce(
            context = coroutineDispatcher,
            capacity = Channel.RENDEZVOUS,
            block = {
                donorRepository.getLocalPaymentInstrumentsFlow()
                    .collect(PaymentInstrumentsCollector(channel))
            }
        )
    }

    suspend fun getPaymentInstruments(
        scope: CoroutineScope,
        ignoreErrors: Boolean = false
    ): Result<ReceiveChannel<List<PaymentInstrument>>> {
        val className = PaymentInstrumentsInteractor::class.java.simpleName
        return interactorFacilitator.facilitate(className) {
            // The refresh result is used only to detect an error and is otherwise discarded.
            val result = donorRepository.getPaymentInstruments()
            // With ignoreErrors set, a failed refresh still yields the channel of locally stored
            // instruments.
            if (ignoreErrors || result !is GivingResult.Error) {
                Result.Success(scope.createLocalPaymentInstrumentsChannel())
            } else {
                Result.Failure(result.message)
            }
        }
    }
}
