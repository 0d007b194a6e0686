package amount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * One amount of the grid: its position, its label and whether it is the current choice.
 */
data class AmountItem(
    val id: Int,
    val text: String,
    val isSelected: Boolean = false,
)

/**
 * The amounts of a grid. A tap hands the item's id to the listener given with the items.
 */
class AmountAdapter(private val context: Context) : BaseAdapter() {

    private val items = mutableListOf<AmountItem>()
    private var clickListener: ((Int) -> Unit)? = null

    fun setItems(newItems: List<AmountItem>, onItemClick: (itemIndex: Int) -> Unit) {
        items.clear()
        items += newItems
        clickListener = onItemClick
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): AmountItem = items[position]

    override fun getItemId(position: Int): Long = items[position].id.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as TextView? ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        val item = items[position]
        view.text = item.text
        view.isSelected = item.isSelected
        view.setOnClickListener { clickListener?.invoke(item.id) }
        return view
    }
}
