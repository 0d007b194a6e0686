/*
 * Builds a bottom sheet with an optional icon, title and subtitle and a single action button. Each
 * resource parameter defaults to 0, meaning "not supplied". A view whose resource is 0 is hidden,
 * and one with a resource gets it. A tap on the action button runs the caller's callback and then
 * closes the sheet. Dismissal removes the button's click listener.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import resources.ColorIds
import resources.LayoutIds
import resources.ViewIds
import app.ui.setVisibleIf
import app.ui.setWindowBackgroundColor
import app.dialogs.findViewLazy as bindView

class ButtonSheetDialog(
    context: Context,
    @StringRes titleRes: Int = 0,
    @StringRes subtitleRes: Int = 0,
    @StringRes actionRes: Int = 0,
    @DrawableRes iconRes: Int = 0,
    onButtonClick: () -> Unit = NoOpAction
) : BottomSheetDialog(context) {

    private val iconView: ImageView by bindView(ViewIds.buttonSheetIcon)
    private val titleView: AppCompatTextView by bindView(ViewIds.buttonSheetTitle)
    private val subtitleView: AppCompatTextView by bindView(ViewIds.buttonSheetSubtitle)
    private val actionButton: Button by bindView(ViewIds.buttonSheetAction)

    init {
        // The window background colour is set before the content view is inflated and installed.
        setWindowBackgroundColor(ColorIds.dialogBackground)
        val contentView = View.inflate(context, LayoutIds.buttonSheetDialog, null)
        setContentView(contentView)

        // Each optional view is shown only when its resource is non-zero. For example, iconRes = 0
        // hides the icon and skips the drawable lookup.
        iconView.setVisibleIf(iconRes != 0)
        if (iconRes != 0) {
            iconView.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
        }

        titleView.setVisibleIf(titleRes != 0)
        if (titleRes != 0) {
            titleView.setText(titleRes)
        }

        subtitleView.setVisibleIf(subtitleRes != 0)
        if (subtitleRes != 0) {
            subtitleView.setText(subtitleRes)
        }

        // The action button is never hidden. With actionRes = 0 it keeps whatever text the layout
        // gives it.
        if (actionRes != 0) {
            actionButton.setText(actionRes)
        }

        actionButton.setOnClickListener { onActionClick(onButtonClick, it) }
        // Every dismissal, whether by the action button or otherwise, clears the action listener.
        setOnDismissListener(::onDialogDismissed)
    }

    /**
     * The caller's callback runs first, and then the sheet dismisses itself.
     */
    private fun onActionClick(onButtonClick: () -> Unit, it: View) {
        onButtonClick.invoke()
        dismiss()
    }

    private fun onDialogDismissed(dialog: DialogInterface) = actionButton.setOnClickListener(null)

    /**
     * Default for onButtonClick, so a tap with no callback given only closes the sheet.
     */
    private object NoOpAction : (() -> Unit) {
        override fun invoke() {}
    }
}
