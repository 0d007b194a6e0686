/*
 * Holds one contribution row's title, amount and remove views, each found by its id through
 * findViewLazily on the row view.
 */
package giving.flow

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.findViewLazily
import resources.ViewIds

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView by view.findViewLazily<TextView>(ViewIds.itemTitle)
    val amountView by view.findViewLazily<TextView>(ViewIds.itemAmount)
    val removeButton by view.findViewLazily<View>(ViewIds.itemRemove)
}
