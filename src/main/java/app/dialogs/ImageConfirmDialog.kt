/*
 * Shows a full-screen bottom sheet with an optional image, a message, a positive button and a
 * negative label, and reports the user's answer to a listener. The positive button reports true,
 * while the negative label and a cancel report false, each before dismissing. Dismissing itself
 * reports nothing and only detaches the click listeners. Unlike ConfirmDialog, the answer is sent
 * from the click or cancel handler rather than from the dismiss listener, so a dismiss() called
 * directly reports no answer.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.R
import app.dialogs.findViewLazy as lazyView
import com.galdatia.android.presentation.general.widgets.button.BaseButton
import com.google.android.material.bottomsheet.BottomSheetDialog

class ImageConfirmDialog : BottomSheetDialog {
    private val imageView: ImageView by lazyView(R.id.confirm_image)
    private val messageView: TextView by lazyView(R.id.confirm_message)
    private val negativeLabel: TextView by lazyView(R.id.negative_label)
    private val positiveButton: BaseButton by lazyView(R.id.positive_button)

    /**
     * Resolves the message resource to a string and delegates to the string constructor. Because
     * isConfirmedListener follows the defaulted drawableId, callers that omit the image must pass
     * the listener by name or as a trailing lambda.
     */
    constructor(
        context: Context,
        @StringRes messageId: Int,
        @StringRes positiveId: Int,
        @StringRes negativeId: Int,
        @DrawableRes drawableId: Int? = null,
        isConfirmedListener: (Boolean) -> Unit
    ) : this(
        context,
        context.getString(messageId),
        positiveId,
        negativeId,
        drawableId,
        isConfirmedListener
    )

    constructor(
        context: Context,
        message: String,
        @StringRes positiveId: Int,
        @StringRes negativeId: Int,
        @DrawableRes drawableId: Int? = null,
        isConfirmedListener: (Boolean) -> Unit
    ) : super(context) {
        setContentView(View.inflate(context, R.layout.rate_info_dialog, null))

        // The image is shown only when a drawable id is given.
        drawableId?.let {
            imageView.setImageResource(it)
            imageView.visibility = View.VISIBLE
        }

        messageView.text = message
        positiveButton.setText(positiveId)
        negativeLabel.setText(negativeId)

        positiveButton.setOnClickListener { onPositiveClick(isConfirmedListener, it) }
        negativeLabel.setOnClickListener { onNegativeClick(isConfirmedListener, it) }
        // A cancel reports false and then dismisses the sheet.
        setOnCancelListener { onCancelEvent(isConfirmedListener, it) }
        setOnDismissListener(::onDismissEvent)
    }

    private fun onPositiveClick(onIsConfirmed: (Boolean) -> Unit, v: View) {
        onIsConfirmed(true)
        dismiss()
    }

    private fun onNegativeClick(onIsConfirmed: (Boolean) -> Unit, v: View) {
        onIsConfirmed(false)
        dismiss()
    }

    private fun onCancelEvent(onIsConfirmed: (Boolean) -> Unit, di: DialogInterface) {
        onIsConfirmed(false)
        dismiss()
    }

    private fun onDismissEvent(di: DialogInterface) {
        positiveButton.setOnClickListener(null)
        negativeLabel.setOnClickListener(null)
    }

    override fun show() {
        super.show()
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(it.context, R.color.transparent_black)))
            // Stretches the window to fill the screen once it is shown.
            it.setLayout(MATCH_PARENT, MATCH_PARENT)
        }
    }
}
