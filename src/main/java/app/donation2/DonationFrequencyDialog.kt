/*
 * Shows a bottom sheet where the user picks a donation frequency. The constructor inflates the
 * layout and fills a list with the current frequency marked. Each exit path first calls the
 * caller's callback and then dismisses: a row tap, the one-time button and cancel.
 */
package app.donation2

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.GeneratedResources
import app.ui.expandBottomSheet
import app.ui.setWindowBackgroundColor
import com.galdatia.android.domain.data.DonationFrequency
import com.galdatia.android.presentation.extensions.setVertical
import com.google.android.material.bottomsheet.BottomSheetDialog

class DonationFrequencyDialog(
    context: Context,
    selectedFrequency: DonationFrequency,
    onCancelClicked: () -> Unit,
    onFrequencySelected: (frequency: DonationFrequency) -> Unit,
) : BottomSheetDialog(context) {

    /**
     * Lookups are lazy and force-unwrapped, so they must not run before setContentView in init,
     * and a missing id throws.
     */
    private val recyclerView by lazy { findViewById<RecyclerView>(GeneratedResources.ViewIds.frequencyRecyclerView)!! }

    private val oneTimeButton by lazy {
        findViewById<View>(GeneratedResources.ViewIds.oneTimeButton)!!
    }

    private val cancelButton by lazy { findViewById<View>(GeneratedResources.ViewIds.cancelButton)!! }

    /**
     * The items list below is built eagerly during construction and forces this lookup. Name index
     * i maps to the value with ordinal i + 1. For example, index 1 becomes ordinal 2, and it is
     * selected only when selectedFrequency.ordinal is 2. The array therefore needs fewer entries
     * than DonationFrequency has values.
     */
    private val itemNames by lazy {
        context.resources.getStringArray(GeneratedResources.ArrayIds.donationFrequencies)
    }

    // The first frequency has no entry in the list, so names start at ordinal 1
    private val items = itemNames.mapIndexed { index, s ->
        SelectableDonationFrequency(
            text = s,
            frequency = DonationFrequency.values()[index + 1],
            isSelected = selectedFrequency.ordinal == index + 1
        )
    }

    private val adapter: FrequencyAdapter by lazy {
        FrequencyAdapter()
    }

    init {
        setWindowBackgroundColor(GeneratedResources.ColorIds.windowBackground)
        // This must come before the recyclerView and button accesses below, which search this
        // content.
        setContentView(View.inflate(context, GeneratedResources.LayoutIds.dialogDonationFrequency, null))
        expandBottomSheet()

        recyclerView.setVertical()
        recyclerView.adapter = adapter
        adapter.setItems(items)
        adapter.setFrequencyListener {
            onFrequencySelected.invoke(it)
            dismiss()
        }

        // The button is made visible and wired only when the current choice is not ONCE; otherwise
        // its inflated visibility is kept.
        if (selectedFrequency != DonationFrequency.ONCE) {
            oneTimeButton.visibility = View.VISIBLE
            oneTimeButton.setOnClickListener {
                onFrequencySelected.invoke(DonationFrequency.ONCE)
                dismiss()
            }
        }

        cancelButton.setOnClickListener {
            onCancelClicked.invoke()
            dismiss()
        }
    }

}
