/*
 * A concrete ServiceFactory that only passes its Retrofit instance on.
 */
package app.network

import retrofit2.Retrofit

class ApiServiceFactory(retrofit: Retrofit) : ServiceFactory(retrofit)
