package keyboard

import android.view.View
import utils.KeyboardUtils

/**
 * Focuses [view] and opens the soft keyboard for it.
 */
fun showKeyboard(view: View) = KeyboardUtils.show(view)
