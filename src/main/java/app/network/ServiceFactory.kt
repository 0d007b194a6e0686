package app.network

import retrofit2.Retrofit

abstract class ServiceFactory(private val retrofit: Retrofit) {
    /**
     * Each call delegates to create on the held Retrofit; nothing is cached here.
     */
    fun <T> createService(service: Class<T>): T = retrofit.create(service)
}
