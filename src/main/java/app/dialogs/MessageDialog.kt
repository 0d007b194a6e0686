/*
 * Builds a simple dialog that shows one message and a close button. The window is full width,
 * wraps its height and has a transparent background. Dismissal detaches the close button's
 * listener.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import resources.LayoutIds
import resources.ViewIds
import app.dialogs.findViewLazy as bindView

class MessageDialog(context: Context, messageText: String) : AppCompatDialog(context) {
    private val closeButton: View by bindView(ViewIds.messageCloseButton)
    private val messageView: TextView by bindView(ViewIds.messageText)

    init {
        setContentView(LayoutIds.messageDialog)

        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The transparent window background leaves only the layout's own drawing visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        messageView.text = messageText
        closeButton.setOnClickListener(this::onCloseClick)
        setOnDismissListener(this::onDialogDismissed)
    }

    private fun onCloseClick(view: View) = dismiss()

    /**
     * Runs on every dismissal, including those not caused by the close button.
     */
    private fun onDialogDismissed(dialog: DialogInterface) = closeButton.setOnClickListener(null)
}
