/*
 * Builds a bottom sheet whose only control is a close button. The sheet spans the full width and
 * wraps its content height. Tapping the button dismisses the sheet, and dismissal detaches the
 * button's listener. The background colour is applied each time the sheet is shown.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import resources.ColorIds
import resources.LayoutIds
import resources.ViewIds

class CloseSheetDialog(context: Context) : BottomSheetDialog(context) {
    private val closeButton: View by findViewLazy(ViewIds.closeSheetButton)

    init {
        setContentView(LayoutIds.closeSheetDialog)
        // Full width, with height following the content.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        closeButton.setOnClickListener { onCloseClick(it) }
        setOnDismissListener { onDialogDismissed(it) }
    }

    private fun onCloseClick(view: View) = dismiss()

    private fun onDialogDismissed(dialog: DialogInterface) = closeButton.setOnClickListener(null)

    override fun show() {
        super.show()
        // This runs after super.show(), so every show applies the dialog background colour.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@CloseSheetDialog.context, ColorIds.dialogBackground)))
        }
    }
}
