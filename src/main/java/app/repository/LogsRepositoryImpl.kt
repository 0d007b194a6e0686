/*
 * Satisfies TokenProvider by returning the LogCaptureInterceptor's current log text, always
 * wrapped in GivingResult.Success with no error path.
 */
package app.repository

import app.api.TokenProvider
import app.model.GivingResult
import app.net.LogCaptureInterceptor

internal class LogsRepositoryImpl(
    private val givingLoggerInterceptor: LogCaptureInterceptor
) : TokenProvider {
    override fun getToken(): GivingResult<String> {
        return GivingResult.Success(
            givingLoggerInterceptor.getLogText()
        )
    }
}
