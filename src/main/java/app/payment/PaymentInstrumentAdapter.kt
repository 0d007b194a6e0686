/*
 * Shows selectable payment instruments in a RecyclerView, one bound row per item. updateItems
 * stores the click callback along with the list, sorted so that selected entries come first.
 * onBindViewHolder then passes each row its item and that callback. Tapping a row hands that row's
 * PaymentInstrument to the callback, and a tap does nothing if no callback has been set.
 */
package app.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.CardItemBinding

import app.resources.StringIds

import app.ui2.cardBrandName

import app.collections.set

import com.galdatia.android.domain.data.payment.PaymentInstrument
import com.galdatia.android.presentation.features.giving.choosepayment.SelectablePaymentInstrument

import contribution.digitsOnly

class PaymentInstrumentAdapter : RecyclerView.Adapter<PaymentInstrumentAdapter.PaymentViewHolder>() {

    /**
     * Read by position in onBindViewHolder and sized by getItemCount; updateItems is its only
     * writer.
     */
    private val items = mutableListOf<SelectablePaymentInstrument>()
    /**
     * Stays null until updateItems first runs, and a null callback makes taps do nothing.
     */
    private var clickListener: ((paymentInstrument: PaymentInstrument) -> Unit)? = null

    class PaymentViewHolder(
        private val binding: CardItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private companion object {
            private fun onItemClick(
                clickListener: ((paymentInstrument: PaymentInstrument) -> Unit)?,
                paymentInstrument: PaymentInstrument,
                view: View
            ) {
                clickListener?.let {
                    it(paymentInstrument)
                }
            }
        }

        fun bind(
            item: SelectablePaymentInstrument,
            itemClickListener: ((paymentInstrument: PaymentInstrument) -> Unit)?
        ) {
            item.paymentInstrument.let { paymentInstrument ->
                binding.cardBrand = paymentInstrument.cardBrand
                binding.primaryText =
                    paymentInstrument.cardBrand.cardBrandName()
                binding.secondaryText = itemView.context.getString(
                    StringIds.cardEndingIn,
                    paymentInstrument.maskedNumber.digitsOnly()
                )
                // The callback is captured when the row is bound, so a new one from updateItems
                // reaches a row only when that row is bound again.
                binding.clickListener = View.OnClickListener {
                    PaymentViewHolder.onItemClick(itemClickListener, paymentInstrument, it)
                }
                binding.isChecked = paymentInstrument.isExpired
                binding.isSelected = item.isSelected
            }
        }
    }

    override fun onBindViewHolder(viewHolder: PaymentViewHolder, position: Int) {
        val item = items[position]
        viewHolder.bind(item, clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentViewHolder(binding)
    }

    fun updateItems(
        selectablePaymentInstruments: List<SelectablePaymentInstrument>,
        itemClickListener: (paymentInstrument: PaymentInstrument) -> Unit
    ) {
        clickListener = itemClickListener
        // The sort is stable, so selected items move to the top while each group keeps its input
        // order.
        val sortedResult = selectablePaymentInstruments.sortedWith(SelectedFirstComparator<SelectablePaymentInstrument>())
        items.set(sortedResult)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class SelectedFirstComparator<T> : Comparator<Any?> {
        /**
         * compareValues orders false before true, and passing o2 before o1 reverses that so
         * selected items sort first; any element that isn't a SelectablePaymentInstrument throws
         * ClassCastException.
         */
        override fun compare(o1: Any?, o2: Any?): Int {
            return compareValues(
                (o2 as SelectablePaymentInstrument).isSelected,
                (o1 as SelectablePaymentInstrument).isSelected
            )
        }
    }
}
