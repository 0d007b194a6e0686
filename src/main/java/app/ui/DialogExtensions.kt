/*
 * Dialog helpers for the window background, window size, bottom sheet expansion and an indefinite
 * snackbar. Each window call does nothing when the dialog has no window.
 */
package app.ui

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import compat.ContextUtils

fun Dialog.setWindowBackgroundColor(@ColorRes color: Int) =
    window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, color)))

fun BottomSheetDialog.expandBottomSheet() {
    // Nothing happens if the bottom sheet frame isn't found, for example before the content has
    // been set.
    this.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
        val behavior = BottomSheetBehavior.from(it)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}

fun Dialog.setFullWidthLayout() =
    window?.apply {
        // MATCH_PARENT is used for both width and height, so the dialog fills the screen both
        // ways.
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

fun Dialog.showSnackbar(
    parentView: View,
    message: String,
    dismissButtonText: String = context.getString(R.string.dismiss),
    action: (() -> Unit)? = null
)  {
    // The snackbar attaches to parentView, not to the dialog's own window. It stays until a tap on
    // its body or button, and either tap dismisses it and runs action.
    val snackbar = Snackbar.make(parentView, message, Snackbar.LENGTH_INDEFINITE)
    val textView = snackbar.view
        .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)

    textView?.isSingleLine = false
    snackbar.view.setOnClickListener {
        snackbar.dismiss()
        action?.invoke()
    }

    snackbar.setAction(dismissButtonText) { // Handle close button click here
        snackbar.dismiss()
        action?.invoke()
    }
    // The background drawable is resolved with the snackbar's context.
    snackbar.view.background = ContextUtils.getDrawable(snackbar.context, R.drawable.bg_snackbar)
    snackbar.show()
}
