package app.edittext

import android.widget.EditText

/** Puts the cursor after the last character. */
fun EditText.moveCursorAtEnd() {
    setSelection(text.length)
}
