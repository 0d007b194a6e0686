/*
 * Builds a bottom sheet with one or two icons, a message and two option buttons. Each option runs
 * its listener and then dismisses. Cancelling the sheet separately runs cancelListener. Dismissal
 * detaches both button listeners. The background colour is applied in show().
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.galdatia.android.presentation.general.widgets.button.BaseButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import resources.ColorIds
import resources.LayoutIds
import resources.ViewIds

class ThreeButtonDialog(
    context: Context,
    @DrawableRes iconRes: Int,
    @DrawableRes secondIconRes: Int?,
    @StringRes messageRes: Int,
    @StringRes optionOneRes: Int,
    @StringRes optionTwoRes: Int,
    optionOneButtonListener: () -> Unit,
    optionTwoButtonListener: () -> Unit,
    cancelListener: () -> Unit
) : BottomSheetDialog(context) {

    private val iconView: ImageView by findViewLazy(ViewIds.threeButtonIcon)
    private val secondIconView: ImageView by findViewLazy(ViewIds.threeButtonSecondIcon)
    private val messageView: AppCompatTextView by findViewLazy(ViewIds.threeButtonMessage)
    private val optionOneButton: BaseButton by findViewLazy(ViewIds.threeButtonOptionOne)
    private val optionTwoButton: BaseButton by findViewLazy(ViewIds.threeButtonOptionTwo)

    init {
        val contentView = View.inflate(context, LayoutIds.threeButtonDialog, null)
        setContentView(contentView)

        iconView.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
        // When secondIconRes is null, the second icon view is left as the layout defines it,
        // neither set nor hidden.
        if (secondIconRes != null)  {
            secondIconView.setImageDrawable(ContextCompat.getDrawable(context, secondIconRes))
        }
        messageView.setText(messageRes)
        optionOneButton.setText(optionOneRes)
        optionTwoButton.setText(optionTwoRes)
        optionOneButton.setOnClickListener { onOptionOneClick(optionOneButtonListener, it) }
        optionTwoButton.setOnClickListener { onOptionTwoClick(optionTwoButtonListener, it) }
        // The dismiss and cancel listeners are separate. Option taps call dismiss(), not cancel(),
        // so they never reach cancelListener.
        setOnDismissListener(this::onDialogDismissed)
        setOnCancelListener { onCancelled(cancelListener, it) }
    }

    private fun onOptionOneClick(optionOneButtonListener: () -> Unit, it: View) {
        optionOneButtonListener.invoke()
        dismiss()
    }

    private fun onOptionTwoClick(optionTwoButtonListener: () -> Unit, it: View) {
        optionTwoButtonListener.invoke()
        dismiss()
    }

    /**
     * Runs after either option tap or a cancellation, since a cancelled dialog is also dismissed.
     */
    private fun onDialogDismissed(dialog: DialogInterface) {
        optionOneButton.setOnClickListener(null)
        optionTwoButton.setOnClickListener(null)
    }

    /**
     * Runs only when the dialog is cancelled, not on a plain dismiss().
     */
    private fun onCancelled(cancelListener: () -> Unit, it: DialogInterface) {
        cancelListener.invoke()
    }

    /**
     * This runs after super.show(), so every show applies the dialog background colour.
     */
    override fun show() {
        super.show()
        window?.apply {
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@ThreeButtonDialog.context, ColorIds.dialogBackground)))
        }
    }
}
