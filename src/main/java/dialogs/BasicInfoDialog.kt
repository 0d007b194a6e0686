package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Shows a title with OK and cancel; only OK calls onConfirm. Written from its caller
 * (SearchActivity).
 */
class BasicInfoDialog(context: Context, title: String, private val onConfirm: () -> Unit) {
    private val dialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
        .setNegativeButton(android.R.string.cancel, null)
        .create()

    fun show() {
        dialog.show()
    }
}
