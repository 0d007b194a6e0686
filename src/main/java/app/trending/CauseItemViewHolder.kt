/*
 * Looks up the card, image and name views once per holder, so each rebind reuses them. The `!!`
 * assertions throw at construction if the inflated layout lacks one of these ids.
 */
package app.trending

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.galdatia.android.presentation.general.view.ImageView

class CauseItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val cardView: CardView = view.findViewById(R.id.cause_card)!!
    val image: ImageView = view.findViewById(R.id.cause_image)!!
    val name: TextView = view.findViewById(R.id.cause_name)!!
}
