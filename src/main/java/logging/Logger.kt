/*
 * Writes the app's log lines to Logcat through android.util.Log. Its many aliases each forward to
 * a method that logs at debug, info, warning or error level under the one shared tag, while
 * withTag and tag hand back a Tagged writer for info lines under a tag the caller picks.
 */
package logging

import android.util.Log

/**
 * The app's log, written to Logcat under one tag unless a caller names its own.
 */
object Logger {
    private const val TAG = "Giving"

    /**
     * Returns this same object, for callers that ask for an instance.
     */
    val instance: Logger get() = this

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun logMessage(message: String) = log(message)

    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun d(throwable: Throwable, message: String) {
        Log.d(TAG, message, throwable)
    }

    fun debug(message: String) = d(message)

    fun i(message: String) = log(message)

    fun info(message: String) = log(message)

    fun warn(message: String) {
        Log.w(TAG, message)
    }

    fun warning(message: String) = warn(message)

    fun e(message: String) {
        Log.e(TAG, message)
    }

    /**
     * The throwable's message becomes the log text, and the throwable is attached so its stack
     * trace is logged too.
     */
    fun e(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    fun error(message: String) = e(message)

    fun error(throwable: Throwable) = e(throwable)

    fun error(message: String, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
    }

    fun exception(throwable: Throwable) = e(throwable)

    fun logException(throwable: Throwable) = e(throwable)

    fun logError(throwable: Throwable) = e(throwable)

    fun withTag(tag: String): Tagged = Tagged(tag)

    fun tag(tag: String): Tagged = Tagged(tag)

    class Tagged(private val tag: String) {
        fun log(message: String) {
            Log.i(tag, message)
        }
    }
}
