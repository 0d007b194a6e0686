/*
 * Shows a full-width, wrap-height dialog with a transparent window background and a single button.
 * Tapping the button dismisses the dialog and then runs the optional onConfirm callback. The click
 * listener is attached in init and removed again in the dismiss listener.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.app.AppCompatDialog
import app.resources.GeneratedResources.LayoutIds
import app.resources.GeneratedResources.ViewIds
import app.dialogs.findViewLazy

class DismissActionDialog(
    context: Context,
    private val onConfirm: (() -> Unit)? = null
) :
    AppCompatDialog(context) {

    private val button by findViewLazy<View>(ViewIds.button)

    init {
        setContentView(LayoutIds.dismissDialog)
        window?.apply {
            setLayout(MATCH_PARENT, WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        button.setOnClickListener(::onButtonClick)
        setOnDismissListener(::onDismiss)
    }

    private fun onButtonClick(view: View) {
        dismiss()
        // Runs after dismiss() has been called. When onConfirm is null, the button only closes the
        // dialog.
        onConfirm?.let { it() }
    }

    private fun onDismiss(di: DialogInterface) {
        button.setOnClickListener(null)
    }
}
