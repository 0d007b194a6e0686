/*
 * Sets per-call connect, read and write timeouts from the request tag: 300 seconds when the tag
 * contains "no-timeout", otherwise 8 seconds.
 */
package app.net

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Response

val timeoutInterceptor: Interceptor = Interceptor { chain ->
    if (chain.request().tag() != null) {
        // The tag is read as a String, so only string tags are expected here.
        val request: String = chain.request().tag() as String

        // This is a substring check, so a tag such as "upload-no-timeout" also gets the long
        // timeouts.
        if (request.contains("no-timeout")) {
            chain
                .withConnectTimeout(300, TimeUnit.SECONDS)
                .withReadTimeout(300, TimeUnit.SECONDS)
                .withWriteTimeout(300, TimeUnit.SECONDS).proceed(chain.request())
        } else {
            chain
                .withConnectTimeout(8, TimeUnit.SECONDS)
                .withReadTimeout(8, TimeUnit.SECONDS)
                .withWriteTimeout(8, TimeUnit.SECONDS).proceed(chain.request())
        }
    } else {
        chain
            .withConnectTimeout(8, TimeUnit.SECONDS)
            .withReadTimeout(8, TimeUnit.SECONDS)
            .withWriteTimeout(8, TimeUnit.SECONDS).proceed(chain.request())
    }
}
