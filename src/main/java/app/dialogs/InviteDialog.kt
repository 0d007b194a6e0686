/*
 * Builds a dialog that shows a donee's name with invite and cancel buttons. An invite tap closes
 * the dialog and then notifies the caller, and cancel only closes it. Dismissal detaches both
 * button listeners. The window is full width with wrap height at first, and show() replaces this
 * with a custom background and full-screen size.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import resources.DrawableIds
import resources.LayoutIds
import resources.ViewIds

class InviteDialog(
    context: Context,
    doneeName: String,
    private val onInviteClicked: () -> Unit
) : AppCompatDialog(context) {
    private val cancelButton: View by findViewLazy(ViewIds.inviteCancelButton)
    private val doneeNameView: TextView by findViewLazy(ViewIds.inviteDoneeName)
    private val inviteButton: View by findViewLazy(ViewIds.inviteButton)

    init {
        setContentView(LayoutIds.inviteDialog)

        // This size applies only until show(), which resets the height to MATCH_PARENT.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        doneeNameView.text = doneeName
        inviteButton.setOnClickListener(::onInviteClick)
        cancelButton.setOnClickListener(::onCancelClick)
        setOnDismissListener(::onDialogDismissed)
    }

    private fun onInviteClick(view: View) {
        // Unlike the other dialogs here, this one dismisses first and runs the callback second.
        // The callback still runs even though the dismiss listener has already cleared the button
        // listeners.
        dismiss()
        onInviteClicked()
    }

    private fun onCancelClick(view: View) = dismiss()

    private fun onDialogDismissed(dialog: DialogInterface) {
        inviteButton.setOnClickListener(null)
        cancelButton.setOnClickListener(null)
    }

    /**
     * Runs after super.show(). It replaces the background with a drawable and expands the window
     * to fill both dimensions.
     */
    override fun show() {
        super.show()
        window?.apply {
            setBackgroundDrawable(ContextCompat.getDrawable(context, DrawableIds.inviteDialogBackground))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
