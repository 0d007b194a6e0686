/*
 * Shows TemplateListItem rows as outlined buttons and reports the clicked row's id to a callback.
 * setItems replaces the item list and the callback together, then redraws every row through
 * notifyDataSetChanged. Each bind reads the item at that position and installs a fresh click
 * listener for it.
 */
package templatelist.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import GeneratedResources.LayoutIds
import app.collections.replaceWith

/**
 * Binds [TemplateListItem] rows to real [OutlinedPrimaryButton]s. Clicking a row
 * delivers its [TemplateListItem.id] to the registered callback.
 */
class TemplateListAdapter : RecyclerView.Adapter<ButtonViewHolder>() {

    private val items = mutableListOf<TemplateListItem>()
    private var onItemClickListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder =
        ButtonViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.template_list_item, parent, false)
        )

    override fun onBindViewHolder(viewHolder: ButtonViewHolder, position: Int) {
        val item = items[position]
        viewHolder.button.setButtonText(item.text)
        viewHolder.button.setOnClickListener {
            // invoke returns Unit when a listener is set, so the throw is reached only if no
            // callback was registered through setItems.
            onItemClickListener?.invoke(item.id)
                ?: throw IllegalArgumentException("onItemClickListener not set")
        }
    }

    override fun getItemCount(): Int = items.size

    fun setItems(with: List<TemplateListItem>, onItemClick: (buttonId: Int) -> Unit) {
        items.replaceWith(with)
        onItemClickListener = onItemClick
        // A full data-set change rebinds all rows, so each button gets the new text and the new
        // callback.
        notifyDataSetChanged()
    }
}
