/*
 * Stores the debug-enabled flag in private shared preferences, using commit so the write finishes
 * before returning.
 */
package debug.prefs

import android.content.Context

fun setDebugEnabled(
    context: Context,
    enabled: Boolean
) {
    val editor = context.getSharedPreferences("DEBUG_FINDER", Context.MODE_PRIVATE).edit()
    editor.putBoolean("IS_DEBUG_ENABLED", enabled)
    editor.commit()
}
