/*
 * Shows a message with resend and cancel buttons. Resend closes the dialog and then runs the
 * callback, while cancel only closes it.
 */
package app.resend

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import app.R
import app.dialogs.findViewLazy as bindView

internal class ResendCodeDialog(
    context: Context,
    message: String,
    private val onResendClick: () -> Unit
) : AppCompatDialog(context) {

    /**
     * These views are resolved lazily, so they must first be read after setContentView, as the
     * init block does.
     */
    private val messageText: TextView by bindView(R.id.tvMessage)
    private val resendButton: View by bindView(R.id.btnResend)
    private val cancelButton: View by bindView(R.id.btnCancel)

    init {
        setContentView(R.layout.dialog_resend_code)
        messageText.text = message

        // The dialog is dismissed before onResendClick runs.
        resendButton.setOnClickListener {
            dismiss()
            onResendClick.invoke()
        }
        cancelButton.setOnClickListener { dismiss() }
    }

    /**
     * The background colour is applied after super.show() and is set again on every show.
     */
    override fun show() {
        super.show()
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.dialog_background)))
    }
}
