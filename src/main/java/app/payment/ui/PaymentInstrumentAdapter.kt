/*
 * Shows a list of PaymentInstrument items in a RecyclerView, binding each one to a
 * PaymentInstrumentView found in the inflated item layout. The adapter owns its own mutable copy
 * of the list. setPaymentInstruments replaces that copy wholesale. updatePaymentInstruments
 * compares the preferred items of the old and new lists, and when the preferred id differs it only
 * moves the new preferred item to the top. The three listener properties are read on every bind,
 * so replacing one affects rows bound afterwards.
 */
package app.payment.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.GeneratedResources.LayoutIds
import app.resources.GeneratedResources.ViewIds
import app.ui.findViewLazily
import app.ui2.cardBrandColorRes
import app.ui2.cardBrandIconRes
import app.ui2.formatCardLabel
import com.galdatia.android.domain.data.payment.PaymentInstrument
import com.galdatia.android.presentation.features.profile.view.PaymentInstrumentView

class PaymentInstrumentAdapter : RecyclerView.Adapter<PaymentInstrumentAdapter.ViewHolder>() {
    /**
     * Owned by the adapter, with caller lists copied in, so later changes to a caller's list do
     * not reach the rows.
     */
    private val paymentInstruments: MutableList<PaymentInstrument> = mutableListOf()
    var onDeleteListener: (view: PaymentInstrumentView, instrument: PaymentInstrument) -> Unit = { _, _ -> }
    var onSetPreferredListener: (paymentInstrument: PaymentInstrument) -> Unit = {}
    var onUpdateExpiredCardListener: (paymentInstrument: PaymentInstrument) -> Unit = {}

    private fun promotePreferred(
        instrument: PaymentInstrument,
        onPreferredChanged: () -> Unit
    ) {
        val id = instrument.id
        // Example: with ids [A, B, C] and B promoted, B is removed at index 1 and inserted at 0,
        // giving [B, A, C] with two item animations. Index 0 means the item is already first and
        // -1 means it is absent, and both leave the list alone and skip onPreferredChanged.
        val index = paymentInstruments.indexOfFirst { it.id == id }
        if (index > 0) {
            paymentInstruments.removeAt(index)
            notifyItemRemoved(index)

            // The instrument from the new list is inserted rather than the old entry, so its newer
            // fields are shown, while the other entries keep their old values.
            paymentInstruments.add(0, instrument)
            notifyItemInserted(0)

            onPreferredChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPaymentInstruments(paymentInstruments: List<PaymentInstrument>) {
        this.paymentInstruments.clear()
        this.paymentInstruments.addAll(paymentInstruments)

        // Rebinds every row, since no per-item diff is computed.
        notifyDataSetChanged()
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val view: PaymentInstrumentView by view.findViewLazily(ViewIds.payment_instrument_view)

        fun bind(
            paymentInstrument: PaymentInstrument,
            onDeletePaymentInstrument: (PaymentInstrumentView, PaymentInstrument) -> Unit,
            onUpdateExpiredCard: (PaymentInstrument) -> Unit,
            onSetPreferredPaymentInstrument: (PaymentInstrument) -> Unit
        ) {
            view.setCardNumber(paymentInstrument.formatCardLabel())
            view.setLogo(paymentInstrument.cardBrand.cardBrandIconRes())
            view.setBackgroundImageContentDescription(paymentInstrument.cardBrand.cardBrandColorRes())
            view.setDeleteButtonEnabled(true)
            // Each click handler captures this row's instrument, so clicks report the item bound
            // at that time until the row is rebound.
            view.setOnDeleteListener {
                onDeletePaymentInstrument(view, paymentInstrument)
            }

            view.setOnUpdateExpiredCardListener {
                onUpdateExpiredCard(paymentInstrument)
            }

            if (paymentInstrument.isExpired) {
                view.setCardState(true)
            } else {
                view.setCardState(false)

                if (paymentInstrument.isPreferred) {
                    view.showInactiveState()
                } else {
                    view.showPreferredState()
                    view.setMakePreferredListener {
                        view.showExpiredState()
                        onSetPreferredPaymentInstrument(paymentInstrument)
                    }
                }
            }
            view.requestLayout()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            paymentInstrument = paymentInstruments[position],
            onDeletePaymentInstrument = onDeleteListener,
            onUpdateExpiredCard = onUpdateExpiredCardListener,
            onSetPreferredPaymentInstrument = onSetPreferredListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutIds.item_payment_instrument, parent, false)
        return ViewHolder(view)
    }

    fun updatePaymentInstruments(
        paymentInstruments: List<PaymentInstrument>,
        onPreferredChanged: () -> Unit
    ) {
        synchronized(this.paymentInstruments) {
            val newPreferred = paymentInstruments.firstOrNull { it.isPreferred }

            val currentPreferred = this.paymentInstruments.firstOrNull { it.isPreferred }

            // Both lists must have a preferred item and their ids must differ. If either side has
            // none, or the ids match, the whole list is replaced instead and onPreferredChanged is
            // not called.
            val isPreferredChanged = newPreferred != null
                    && currentPreferred != null
                    && newPreferred.id != currentPreferred.id

            if (isPreferredChanged) {
                promotePreferred(newPreferred, onPreferredChanged)
            } else {
                setPaymentInstruments(paymentInstruments)
            }
        }
    }

    override fun getItemCount(): Int = paymentInstruments.size
}
