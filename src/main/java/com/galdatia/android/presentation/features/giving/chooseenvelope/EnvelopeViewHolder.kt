/*
 * Holds the button of one envelope row; requireViewById throws if the inflated layout has no view
 * with that id.
 */
package com.galdatia.android.presentation.features.giving.chooseenvelope

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galdatia.android.presentation.general.widgets.button.GarviVoButton
import com.galdatia.android.R

internal class EnvelopeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val button: GarviVoButton = view.requireViewById(R.id.button)
}
