/*
 * Shows a bottom sheet asking the user to confirm, with a message, an optional detail line, and
 * confirm and cancel buttons, and reports the choice once the sheet closes. The confirm button
 * sets a flag before dismissing, and the dismiss listener then passes that flag to the caller.
 * Cancel, back press or any other close therefore reports false. The views are looked up lazily,
 * so they are first touched only after the constructor sets the layout.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.R
import com.galdatia.android.presentation.general.widgets.button.BaseButton
import com.google.android.material.bottomsheet.BottomSheetDialog

class ConfirmDialog : BottomSheetDialog {
    private val messageView: TextView by findViewLazy(R.id.message_label)
    private val detailView: TextView by findViewLazy(R.id.detail_text)
    private val cancelButton: BaseButton by findViewLazy(R.id.cancel_button)
    private val confirmButton: TextView by findViewLazy(R.id.confirm_button)

    private var isConfirmed: Boolean = false

    /**
     * Resolves the message resource to a string and delegates to the string constructor.
     */
    constructor(
        context: Context,
        @StringRes messageId: Int,
        @StringRes detailId: Int?,
        @StringRes confirmMessage: Int,
        @StringRes cancelMessage: Int,
        isConfirmedListener: (Boolean) -> Unit
    ) : this(
        context,
        context.getString(messageId),
        detailId,
        confirmMessage,
        cancelMessage,
        isConfirmedListener
    )

    constructor(
        context: Context,
        message: String,
        @StringRes detailId: Int?,
        @StringRes confirmMessage: Int,
        @StringRes cancelMessage: Int,
        isConfirmedListener: (Boolean) -> Unit
    ) : super(context) {
        setContentView(View.inflate(context, R.layout.prenote_confirm, null))

        messageView.text = message
        confirmButton.setText(confirmMessage)
        cancelButton.setText(cancelMessage)

        // Without a detail id, the detail view keeps whatever visibility and text the layout gives
        // it.
        detailId?.let {
            detailView.setText(it)
            detailView.visibility = View.VISIBLE
        }


        confirmButton.setOnClickListener(this::onConfirmClick)
        cancelButton.setOnClickListener(this::onCancelClick)
        setOnDismissListener { onDismissListener(isConfirmedListener, it) }
    }

    private fun onConfirmClick(v: View) {
        isConfirmed = true
        dismiss()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onDismissListener(onIsConfirmed: (Boolean) -> Unit, di: DialogInterface) {
        onIsConfirmed(isConfirmed)
        // Clears both button listeners once the result has been reported.
        confirmButton.setOnClickListener(null)
        cancelButton.setOnClickListener(null)
    }

    override fun show() {
        super.show()
        window?.let {
            // Replaces the window background with the transparent_black color after the sheet is
            // shown.
            it.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.transparent_black)))
        }
    }
}
