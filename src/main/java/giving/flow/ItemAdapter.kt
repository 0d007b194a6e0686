/*
 * Shows contributions in a RecyclerView, each row with a name, an amount formatted through a
 * string resource and a remove button. setItems replaces the whole list and the remove callback
 * together, then redraws every row; a remove tap passes the item's id, not its row position, to
 * that callback.
 */
package giving.flow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import contribution.ListableContribution
import resources.LayoutIds
import resources.StringIds

class ItemAdapter(private val context: Context) : RecyclerView.Adapter<ItemViewHolder>() {
    private val items = ArrayList<ListableContribution>()
    private var removeClickListener: ((Int) -> Unit)? = null

    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {
        val item = items[position]

        viewHolder.titleView.text = item.name
        viewHolder.amountView.text = context.resources.getString(StringIds.amountFormat, item.amount)
        viewHolder.removeButton.setOnClickListener {
            // Rows exist only after setItems, which also stores the listener, so this check passes
            // whenever a row is bound.
            val listener = requireNotNull(removeClickListener) { "removeClickListener not set" }
            listener(item.id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(LayoutIds.contributionItem, parent, false)

        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(withItems: List<ListableContribution>, removeClickListener: (Int) -> Unit) {
        items.clear()
        items.addAll(withItems)
        this.removeClickListener = removeClickListener

        notifyDataSetChanged()
    }
}
