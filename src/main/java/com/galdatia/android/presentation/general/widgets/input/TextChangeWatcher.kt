/*
 * Passes the field's whole text, trimmed, to the listener after each edit; the other two callbacks
 * do nothing.
 */
package com.galdatia.android.presentation.general.widgets.input

import android.text.Editable
import android.text.TextWatcher

class TextChangeWatcher(private val listener: ((String) -> Unit)) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        listener(s.toString().trim())
    }
}
