package keyboard

import android.view.View
import viewutils.hideKeyboard

/** Closes the soft keyboard opened for this view. */
fun View.hide() = hideKeyboard()
