/*
 * Builds a confirmation bottom sheet with an icon, a title, an optional body, a positive button
 * and an optional secondary text button. A null body or optional label hides that view. Each
 * button runs its listener and then dismisses. The optionalClicked flag decides whether the
 * onDismissed callback fires. It is suppressed only when the optional button caused the dismissal.
 * A positive tap, or any other dismissal, still reaches onDismissed.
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
import com.galdatia.android.presentation.general.widgets.text.BaseTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import resources.ColorIds
import resources.LayoutIds
import resources.ViewIds
import app.dialogs.findViewLazy as bindView

class ConfirmSheetDialog(
        context: Context,
        @DrawableRes iconRes: Int,
        @StringRes titleRes: Int,
        @StringRes bodyRes: Int?,
        @StringRes positiveRes: Int,
        @StringRes optionalRes: Int?,
        buttonListener: () -> Unit,
        optionalButtonListener: () -> Unit,
        onDismissed: (() -> Unit)? = null)
    : BottomSheetDialog(context) {

    private val iconView: ImageView by bindView(ViewIds.confirmSheetIcon)
    private val titleView: AppCompatTextView by bindView(ViewIds.confirmSheetTitle)
    private val bodyView: AppCompatTextView by bindView(ViewIds.confirmSheetBody)
    private val positiveButton: BaseButton by bindView(ViewIds.confirmSheetPositiveButton)
    private val optionalButton: BaseTextView by bindView(ViewIds.confirmSheetOptionalButton)
    /**
     * Set only by the optional button. When true, onDialogDismissed skips the onDismissed
     * callback.
     */
    private var optionalClicked = false

    init {
        // The layout is installed before any delegated view property below is read.
        val contentView = View.inflate(context, LayoutIds.confirmSheetDialog, null)
        setContentView(contentView)

        iconView.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
        titleView.setText(titleRes)
        // For each nullable resource, the view either gets the text or is removed with GONE.
        // Either way it takes no layout space when null.
        if (bodyRes != null) bodyView.setText(bodyRes)
        if (bodyRes == null) bodyView.visibility = View.GONE
        positiveButton.setText(positiveRes)
        if (optionalRes != null) optionalButton.setText(optionalRes)
        if (optionalRes == null) optionalButton.visibility = View.GONE
        optionalButton.setOnClickListener { onOptionalClick(optionalButtonListener, it) }
        positiveButton.setOnClickListener { onPositiveClick(buttonListener, it) }
        setOnDismissListener { onDialogDismissed(onDismissed, it) }

        // The background is set here in init, not in an override of show.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, ColorIds.dialogBackground)))
        }
    }

    private fun onOptionalClick(optionalButtonListener: () -> Unit, it: View) {
        optionalButtonListener.invoke()
        // The flag is set before dismiss(), so the dismiss listener already sees it.
        optionalClicked = true
        dismiss()
    }

    private fun onPositiveClick(buttonListener: () -> Unit, it: View) {
        buttonListener.invoke()
        dismiss()
    }

    /**
     * Both click listeners are cleared on every dismissal. For example, a positive tap runs
     * buttonListener and then onDismissed. An optional tap runs only optionalButtonListener.
     */
    private fun onDialogDismissed(onDismissed: (() -> Unit)?, dialog: DialogInterface) {
        positiveButton.setOnClickListener(null)
        optionalButton.setOnClickListener(null)
        if (!optionalClicked) {
            onDismissed?.also { it.invoke() }
        }
    }
}
