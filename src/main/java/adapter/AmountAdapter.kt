package adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * One preset amount (or the "other" entry) of an amount grid; [isSelected] marks the current one.
 */
data class AmountItem(
    val index: Int,
    val name: String,
    val isSelected: Boolean,
)

/**
 * Grid adapter of amount items: each cell shows the item's name, is selected when the item is, and
 * reports its position to the click listener given with the items.
 */
class AmountAdapter(private val context: Context) : BaseAdapter() {

    private var items: List<AmountItem> = emptyList()
    private var clickListener: ((position: Int) -> Unit)? = null

    fun setItems(items: List<AmountItem>, clickListener: (position: Int) -> Unit) {
        this.items = items
        this.clickListener = clickListener
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): AmountItem = items[position]

    override fun getItemId(position: Int): Long = items[position].index.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as? TextView ?: TextView(context).apply { gravity = Gravity.CENTER }
        val item = items[position]
        view.text = item.name
        view.isSelected = item.isSelected
        view.setOnClickListener { clickListener?.invoke(position) }
        return view
    }
}
