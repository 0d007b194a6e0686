/*
 * Holds an OkHttp client and an API key, exposing no members.
 */
package app.api2

import okhttp3.OkHttpClient

class StaticMapClient(
    private val httpClient: OkHttpClient,
    private val googleApiKey: String
) {

}
