/*
 * Captures OkHttp's body-level log output in a bounded in-memory buffer that can be read back as
 * one text block.
 */
package app.net

import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class LogCaptureInterceptor(private val maxLines: Int = 1_000) : okhttp3.Interceptor {

    private val lines = ArrayDeque<String>() // keeps chronological order

    /**
     * BODY level logs request and response lines, headers and bodies.
     */
    private val loggingInterceptor: HttpLoggingInterceptor =
        HttpLoggingInterceptor { message ->
            appendLine(message)
        }.apply { level = HttpLoggingInterceptor.Level.BODY }

    /** Returns the buffered log text. */
    fun getLogText(): String = synchronized(this) { lines.joinToString("\n") }

    /** The OkHttp interceptor entry-point. */
    override fun intercept(chain: okhttp3.Interceptor.Chain): Response =
        loggingInterceptor.intercept(chain)

    /**
     * Thread-safe append with size limiting.
     */
    private fun appendLine(line: String) = synchronized(this) {
        // When full, the oldest line is dropped, so with 1000 lines the 1001st evicts the first.
        if (lines.size >= maxLines) lines.removeFirst()
        lines.addLast(line)
    }
}
