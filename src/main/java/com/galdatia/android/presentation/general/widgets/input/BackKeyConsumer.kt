/*
 * Key handler that consumes every back key event, down and up, and calls the listener once per
 * press, on release.
 */
package com.galdatia.android.presentation.general.widgets.input

import android.view.KeyEvent

class BackKeyConsumer(private val listener: () -> Unit) : (Int, KeyEvent) -> Boolean {
    override operator fun invoke(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) listener()
            // Reports only the back key as handled.
            return true
        }
        return false
    }
}
