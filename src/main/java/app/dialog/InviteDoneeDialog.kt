/*
 * Shows a dialog that displays the donee's name, with invite and cancel buttons. Both buttons
 * dismiss the dialog, and invite also runs onInviteClicked afterwards. Click listeners are
 * attached in init and removed again in the dismiss listener. show() sets a colored background on
 * the window each time the dialog is shown.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import app.resources.GeneratedResources.ColorIds
import app.resources.GeneratedResources.LayoutIds
import app.resources.GeneratedResources.ViewIds
import app.view.ViewBinder

class InviteDoneeDialog(context: Context, doneeName: String, private val onInviteClicked: () -> Unit)
    : AppCompatDialog(context) {

    private val cancelButton by ViewBinder.bindView<View>(this, ViewIds.cancelButton)
    private val doneeNameView by ViewBinder.bindView<TextView>(this, ViewIds.doneeName)
    private val inviteButton by ViewBinder.bindView<View>(this, ViewIds.inviteButton)

    init {
        setContentView(LayoutIds.inviteDoneeDialog)
        window?.apply {
            setLayout(MATCH_PARENT, WRAP_CONTENT)
        }

        doneeNameView.text = doneeName
        inviteButton.setOnClickListener(::onInviteClick)
        cancelButton.setOnClickListener(::onCancelClick)
        setOnDismissListener(::onDismiss)
    }

    private fun onInviteClick(view: View) {
        dismiss()
        onInviteClicked.invoke()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onDismiss(di: DialogInterface) {
        // Runs on every dismissal, including those started by either button, so both listeners are
        // cleared however the dialog closes.
        inviteButton.setOnClickListener(null)
        cancelButton.setOnClickListener(null)
    }

    override fun show() {
        super.show()
        // Runs after super.show() on every call, so each showing sets the window background to the
        // dialogBackground color resource.
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, ColorIds.dialogBackground)))
    }
}
