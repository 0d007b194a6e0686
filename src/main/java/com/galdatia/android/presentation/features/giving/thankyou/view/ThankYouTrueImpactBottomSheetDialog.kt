/*
 * Bottom sheet that opens fully expanded, shows a fixed layout with a dismiss button, and reports
 * how it closed to its listener. onCreateView finds the button, onViewCreated wires the button and
 * the expand-on-show behaviour, and onCreateDialog adds the cancel hook and the background colour.
 * Cancelling by back press or an outside touch sends CancelAction, while the button sends
 * DismissAction.
 */
package com.galdatia.android.presentation.features.giving.thankyou.view

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import GeneratedResources.ColorIds
import GeneratedResources.LayoutIds
import GeneratedResources.ViewIds

/**
 * The caller learns how the sheet closed through a TrueImpactAction passed to listener. A sheet
 * the system rebuilds after a rotation has no listener and reports nothing.
 */
class ThankYouTrueImpactBottomSheetDialog(
    private val listener: (action: TrueImpactAction) -> Unit = {}
) : BottomSheetDialogFragment() {
    // Set in onCreateView, and onViewCreated depends on that having run first.
    private lateinit var dismissButton: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            inflater.inflate(LayoutIds.true_impact_bottom_sheet, container, false)

        dismissButton = view.requireViewById<View>(ViewIds.dismiss_button)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        // Runs once the dialog shows, when the sheet view exists. Skipping the collapsed state
        // means a downward drag hides the sheet instead of stopping at peek height.
        dialog?.setOnShowListener { dialog: DialogInterface ->
            val bottomSheet: View? = (dialog as BottomSheetDialog)
                .findViewById(com.google.android.material.R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)

                bottomSheetBehavior.setSkipCollapsed(true)
            }
        }

        dismissButton.setOnClickListener { dismissFromButton() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Reports CancelAction whenever the dialog itself is cancelled.
        dialog.setOnCancelListener { notifyCancelled() }
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    ColorIds.dialog_background
                )
            )
        )

        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        notifyCancelled()
    }

    // The listener defaults to a no-op, so a sheet built without one reports nothing.
    private fun notifyCancelled() {
        listener.invoke(TrueImpactAction.CancelAction)
    }

    private fun dismissFromButton() {
        // The listener receives DismissAction only from the dismiss button, after dismiss() runs.
        dismiss()
        listener.invoke(TrueImpactAction.DismissAction)
    }

    // Sealed, so a when over the two actions needs no else branch.
    sealed class TrueImpactAction {
        object CancelAction : TrueImpactAction()
        object DismissAction : TrueImpactAction()
    }

    companion object
}
