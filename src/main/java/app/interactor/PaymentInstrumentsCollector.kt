/*
 * Forwards each list of payment instruments emitted by a flow into a send channel, reordered so
 * that preferred instruments come first.
 */
package app.interactor

import com.galdatia.android.domain.data.payment.PaymentInstrument
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentInstrumentsCollector(private val channel: SendChannel<List<PaymentInstrument>>) :
    FlowCollector<List<PaymentInstrument>> {
    override suspend fun emit(value: List<PaymentInstrument>) {
        // Each emission is sorted and sent whole, and send suspends until the channel can take it,
        // so the upstream flow waits on its reader.
        channel.send(value.sortedWith(PreferredFirstComparator()))
    }

    // Orders preferred instruments before the others
    private class PreferredFirstComparator : Comparator<PaymentInstrument> {
        override fun compare(a: PaymentInstrument?, b: PaymentInstrument?): Int {
            // Booleans order false before true, so comparing b to a puts preferred instruments
            // first; sortedWith is stable, so ties keep their incoming order.
            return b!!.isPreferred.compareTo(a!!.isPreferred)
        }
    }
}
