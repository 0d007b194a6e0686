/*
 * Lists recurring-donation envelopes, showing a name and a formatted amount on each row, and
 * passes a tapped row's envelope to the click callback. The view holder reports only a position,
 * and onCreateViewHolder looks that position up in dataSet at tap time.
 */
package recurring

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.galdatia.android.domain.data.RecurringDonationEnvelope
import app.util.formatMoney

class RecurringDonationAdapter(
    private var dataSet: MutableList<RecurringDonationEnvelope>,
    private val context: Context,
    private val onItemClickListener: (RecurringDonationEnvelope) -> Unit
) : RecyclerView.Adapter<RecurringDonationAdapter.RecurringDonationViewHolder>() {

    class RecurringDonationViewHolder(view: View, onItemClickListener: (Int) -> Unit) :
        RecyclerView.ViewHolder(view) {

        init {
            itemView.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while a row is being removed or is not yet
                // bound. Such taps are dropped rather than indexing dataSet with -1.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener(position)
                }
            }
        }

        val nameView: TextView = view.findViewById(R.id.envelope_name)!!
        val amountView: TextView = view.findViewById(R.id.envelope_amount)!!
    }

    override fun onBindViewHolder(holder: RecurringDonationViewHolder, position: Int) {
        holder.nameView.text = dataSet[position].name
        holder.amountView.text = context.resources.getString(R.string.recurring_amount_format).format(dataSet[position].amount.formatMoney())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecurringDonationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recurring_envelope, parent, false)
        return RecurringDonationViewHolder(view) { position: Int -> onItemClickListener(dataSet[position]) }
    }

    /**
     * Every entry whose name equals envelope.name is replaced by a copy carrying the new amount,
     * so duplicate names all change. No notify call is made here, so bound rows show the new
     * amount only once they are rebound.
     */
    fun updateAmount(amount: Double, envelope: RecurringDonationEnvelope) {
        dataSet.forEachIndexed { index, envelope1 ->
            if (envelope.name == envelope1.name) {
                dataSet[index] = dataSet[index].copy(amount = amount)
            }
        }
    }

    override fun getItemCount() = dataSet.size
}
