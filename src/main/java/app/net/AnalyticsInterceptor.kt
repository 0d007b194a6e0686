/*
 * Logs two analytics records per HTTP call: an event before the request goes out, and attributes
 * after the response arrives. Both share the request's path, method and hash, so the two records
 * can be matched.
 */
package app.net

import app.donation.events.EventTracker
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AnalyticsInterceptor(
    private val analyticsService: EventTracker,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The hash is the request object's identity hash, so it ties the two records of this call
        // together and is not stable across calls.
        val requestHash = request.hashCode()

        val requestLogEvent = buildRequestInfo(requestHash, request)
        val requestLog = buildRequestSummary(requestHash, request)

        // The event is logged before proceeding, so it is recorded even if the call then throws
        // and no attributes follow.
        analyticsService.logEvent(requestLogEvent)

        // The response is returned unchanged; logging only reads its timing, message and code.
        return chain.proceed(request).also { response ->
            recordResponse(requestLog, response)
            analyticsService.logAttributes(requestLog)
        }
    }

    private fun recordResponse(
        requestLog: MutableMap<String, Any>,
        response: Response,
    ) {
        // Elapsed time comes from OkHttp's send and receive timestamps, for example 1500 minus
        // 1200 gives 300 ms.
        requestLog += "response_time" to response.receivedResponseAtMillis - response.sentRequestAtMillis
        requestLog += "message" to response.message
        requestLog += "response_code" to response.code
    }

    private fun buildRequestInfo(
        requestHash: Int,
        request: Request,
    ): Map<String, Any> =
        mutableMapOf<String, Any>(
            "id" to request.url.encodedPath,
            "method" to request.method,
            "hash" to requestHash
        )

    private fun buildRequestSummary(
        requestHash: Int,
        request: Request,
    ): MutableMap<String, Any> =
        mutableMapOf<String, Any>(
            "id" to request.url.encodedPath,
            "method" to request.method,
            "hash" to requestHash,
        )
}
