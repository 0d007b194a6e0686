/*
 * Builds a bottom sheet that shows a caller-supplied title and message with an OK button that
 * closes it. The sheet spans the full width and wraps its height. Dismissal detaches the OK
 * button's listener. The background colour is applied after each show.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galdatia.android.presentation.general.widgets.button.BaseButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import resources.ColorIds
import resources.LayoutIds
import resources.ViewIds

class TitleMessageDialog(context: Context, title: String, message: String) : BottomSheetDialog(context) {
    private val okButton: BaseButton by findViewLazy(ViewIds.titleMessageOkButton)
    private val titleView: TextView by findViewLazy(ViewIds.titleMessageTitle)
    private val messageView: TextView by findViewLazy(ViewIds.titleMessageMessage)

    init {
        // The layout is installed by resource id before any delegated view property is read.
        setContentView(LayoutIds.titleMessageDialog)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        titleView.text = title
        messageView.text = message
        okButton.setOnClickListener(this::onOkClick)
        setOnDismissListener(this::onDialogDismissed)
    }

    private fun onOkClick(view: View) = dismiss()

    /**
     * Runs on every dismissal, not only those from OK.
     */
    private fun onDialogDismissed(dialog: DialogInterface) = okButton.setOnClickListener(null)

    override fun show() {
        super.show()
        // Applied after super.show() on every show, using the dialog background colour.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@TitleMessageDialog.context, ColorIds.dialogBackground)))
        }
    }
}
