package com.galdatia.android.presentation.general.widgets.input

import android.view.KeyEvent

class BackKeyConsumer(private val listener: () -> Unit) : (Int, KeyEvent) -> Boolean {
    override operator fun invoke(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) listener()
        // Reports every pre-IME key as handled, not only back.
        return true
    }
}
