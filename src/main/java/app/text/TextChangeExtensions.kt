package app.text

import android.widget.TextView
import com.galdatia.android.presentation.general.widgets.input.TextChangeWatcher

/** Calls [listener] with the whole text after each change. */
fun TextView.onTextChange(listener: (String) -> Unit) {
    addTextChangedListener(TextChangeWatcher(listener))
}
