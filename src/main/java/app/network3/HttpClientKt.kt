/*
 * Builds the app's OkHttpClient. FullStory's interceptors are added first, then header and
 * analytics interceptors, then optional logging, and the timeout interceptor last. Interceptors
 * run in the order they are added.
 */
package app.network3

import app.net.AnalyticsInterceptor
import app.net.GivingHeaderInterceptor
import app.net.LogCaptureInterceptor
import app.net.timeoutInterceptor
import com.fullstory.FS
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

fun createHttpClient(
    loggingEnabled: Boolean,
    givingHeaderInterceptor: GivingHeaderInterceptor,
    givingAnalyticsInterceptor: AnalyticsInterceptor,
    loggerInterceptor: LogCaptureInterceptor
): OkHttpClient {

    return OkHttpClient.Builder().apply {
        FS.okhttp_addInterceptors(this)
        addInterceptor(givingHeaderInterceptor)
        addInterceptor(givingAnalyticsInterceptor)

        if (loggingEnabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
                // BODY logs headers and full request and response bodies.
                level = HttpLoggingInterceptor.Level.BODY

            }
            addInterceptor(httpLoggingInterceptor)
            addInterceptor(loggerInterceptor)
        }
        addInterceptor(timeoutInterceptor)
        // Only the read timeout is set here; connect and write use OkHttp's defaults.
        readTimeout(30, TimeUnit.SECONDS)

    }.build()
}
