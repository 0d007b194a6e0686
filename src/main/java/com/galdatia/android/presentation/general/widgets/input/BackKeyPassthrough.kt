/*
 * Calls the listener when the back key is released but always returns false, so the event is left
 * unconsumed.
 */
package com.galdatia.android.presentation.general.widgets.input

import android.view.KeyEvent

class BackKeyPassthrough(private val listener: () -> Unit) : (Int, KeyEvent) -> Boolean {
    override operator fun invoke(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) listener()
        return false
    }
}
