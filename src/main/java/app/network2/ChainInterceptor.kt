@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network2

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

// Opens the exchange for the request and passes it on down the chain.
object ChainInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Throws ClassCastException if the chain is not OkHttp's RealInterceptorChain.
        val realChain = chain as RealInterceptorChain
        val connection = realChain.call.initExchange(realChain)

        // The copied chain carries the new exchange, so later interceptors use it.
        val connectionInterceptor = realChain.copy(
            exchange = connection
        )

        return connectionInterceptor.proceed(realChain.request)
    }
}
