/*
 * Shows a list picker with the options "none" and stack1 to stack14, and passes the chosen string
 * to an optional callback.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import resources.StringIds

class StackSizeDialogs {
    companion object {
        fun show(context: Context, onSelected: ((String) -> Unit)?) {
            val builder = AlertDialog.Builder(context).apply { setTitle(StringIds.stackPickerTitle) }
            // The list has 15 entries. Index 0 is "none", and index i is "stack" + i for i from 1
            // to 14.
            val values = mutableListOf("none")
            for (i in 1..14) {
                values.add("stack$i")
            }
            builder.setItems(values.toTypedArray()) { dialog, which -> onItemSelected(onSelected, values, dialog, which) }
            builder.create().apply { show() }
        }

        private fun onItemSelected(onSelected: ((String) -> Unit)?, values: MutableList<String>, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // The tapped index maps straight into values. For example, which = 3 gives "stack3".
            // When onSelected is null, the picker only closes.
            onSelected?.invoke(values[which])
        }
    }
}
