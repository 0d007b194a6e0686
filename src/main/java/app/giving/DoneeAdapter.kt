/*
 * Lists donees as rows with an image, a name and a give button, and forwards taps to two
 * callbacks. setDonees stores the callbacks before the rows and then redraws everything. So any
 * row that can be tapped already has both callbacks set.
 */
package app.giving

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.GeneratedResources.LayoutIds
import app.GeneratedResources.ViewIds
import app.collections.set
import app.extensions.inflate2 as inflate
import com.galdatia.android.presentation.general.view.ImageView

class DoneeAdapter : RecyclerView.Adapter<DoneeAdapter.DoneeViewHolder>() {
    private var onDoneeClicked: ((donationId: String, donationName: String) -> Unit)? = null
    private var onGiveClicked: ((donationId: String, donationName: String, isRecurring: Boolean) -> Unit)? =
        null
    /**
     * This list is private and filled only in setDonees, which assigns the callbacks first.
     */
    private val items = mutableListOf<DoneeItem>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoneeViewHolder {
        return DoneeViewHolder(parent.inflate(LayoutIds.item_donee, false))
    }

    override fun onBindViewHolder(holder: DoneeViewHolder, position: Int) {
        val item = items[position]
        holder.imageView.loadFromUrl(item.imageUrl, item.amount)
        holder.nameView.text = item.name
        // requireNotNull throws IllegalArgumentException if the callback is missing. Rows exist
        // only after setDonees has set it, so every bound row passes.
        holder.doneeContainer.setOnClickListener {
            requireNotNull(onDoneeClicked)(item.doneeId, item.name)
        }
        holder.giveButton.setOnClickListener {
            // Sends the same id and name as a container tap, plus item.recurring as the third
            // argument.
            requireNotNull(onGiveClicked)(item.doneeId, item.name, item.recurring)
        }
    }

    fun setDonees(
        asList: List<DoneeItem>,
        onDoneeClicked: (donationId: String, donationName: String) -> Unit,
        onGiveClicked: (donationId: String, donationName: String, isRecurring: Boolean) -> Unit
    ) {
        this.onDoneeClicked = onDoneeClicked
        this.onGiveClicked = onGiveClicked
        items.set(asList)
        notifyDataSetChanged()
    }

    /**
     * View.requireViewById throws IllegalArgumentException when an id is absent from item_donee.
     * So a broken layout fails when the holder is created rather than later during binding.
     */
    class DoneeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.requireViewById(ViewIds.donee_image)
        val nameView: TextView = view.requireViewById(ViewIds.donee_name)
        val doneeContainer: View = view.requireViewById(ViewIds.donee_container)
        val giveButton: View = view.requireViewById(ViewIds.donee_give_button)
    }
}
