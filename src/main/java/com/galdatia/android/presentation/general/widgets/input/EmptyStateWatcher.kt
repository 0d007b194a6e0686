/*
 * Reports on every text change whether the field is now empty, treating null text as empty; an
 * unchanged state is reported again.
 */
package com.galdatia.android.presentation.general.widgets.input

import android.text.Editable
import android.text.TextWatcher

class EmptyStateWatcher(private val listener: (Boolean) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        listener((s?.length ?: 0) == 0)
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
