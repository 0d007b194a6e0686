/*
 * Looks up the six child views of an inflated country row once, when the holder is created, so
 * binding never searches the tree again. The !! makes a layout that lacks any of these ids fail at
 * once with a NullPointerException.
 */
package app.countries

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.GeneratedResources.ViewIds
import com.galdatia.android.presentation.general.view.ImageView

class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val container: View = view.findViewById(ViewIds.country_container)!!
    val flagImage: ImageView = view.findViewById(ViewIds.country_flag)!!
    val nameText: TextView = view.findViewById(ViewIds.country_name)!!
    val subtitleText: TextView = view.findViewById(ViewIds.country_subtitle)!!
    val checkIcon: View = view.findViewById(ViewIds.country_check)!!
    val uncheckIcon: View = view.findViewById(ViewIds.country_uncheck)!!
}
