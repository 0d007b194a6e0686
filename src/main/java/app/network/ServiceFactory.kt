package app.network

import dd.E_2

abstract class ServiceFactory(private val retrofit: E_2) {
    /**
     * Each call delegates to b on the held E_2; nothing is cached here.
     */
    fun <T> createService(service: Class<T>): T = retrofit.b(service)
}
