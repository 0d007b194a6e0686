package templatelist.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galdatia.android.presentation.general.widgets.button.OutlinedPrimaryButton
import GeneratedResources.ViewIds

/**
 * One row of the template list — holds its [OutlinedPrimaryButton].
 */
class ButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Looked up once per holder, so binding reuses this reference instead of searching the view
     * tree again.
     */
    val button: OutlinedPrimaryButton = view.findViewById(ViewIds.template_button)!!
}
