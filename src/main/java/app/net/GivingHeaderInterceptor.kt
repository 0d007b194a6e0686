/*
 * Adds device, locale, timezone, optional location and optional bearer-token headers to every
 * outgoing request, and appends an image density query parameter. Subclasses supply the token by
 * overriding the suspend hook; the interceptor bridges to it and to the location lookup with
 * runBlocking, so the OkHttp calling thread waits for both before the request proceeds.
 */
package app.net

import java.util.TimeZone

import app.interactor.DeviceInfoProvider
import analytics.LocationService
import logging.Logger
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

open class GivingHeaderInterceptor(
    private val locationService: LocationService,
    private val device: DeviceInfoProvider,
): Interceptor {
    companion object {
        const val HEADER_DEVICE_LATITUDE ="Device-Latitude"
        const val HEADER_DEVICE_LONGITUDE = "Device-Longitude"
    }

    /** Override for an [GivingHeaderInterceptor] to permit adding an access token auth header to all requests */
    open suspend fun fetchAccessToken(): String? {
        return null
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // A failed location lookup is logged and treated as no location, so the request still goes
        // out without coordinates.
        val geoLocation =  runBlocking {
            try {
                locationService.getMostRecentLocation()
            } catch (e: Exception) {
                Logger.logException(e)
                null
            }
        }

        // In the base class this returns null; subclasses may suspend while obtaining a token.
        val accessToken = runBlocking {
            fetchAccessToken()
        }

        val originalRequest = chain.request()

        val requestBuilder = originalRequest.newBuilder()

        // addHeader appends rather than replaces, so a header already set on the request is sent
        // twice.
        requestBuilder.addHeader("App-Install-Id", device.deviceId)
        requestBuilder.addHeader("App-Version", device.appVersion)
        requestBuilder.addHeader("Device-Model", device.model)
        requestBuilder.addHeader("Device-Name", device.device)
        requestBuilder.addHeader("Device-Os-Version", device.osVersion)
        requestBuilder.addHeader("Device-Os-Name", device.os)
        requestBuilder.addHeader("Device-Language", device.language)

        val tz: TimeZone = TimeZone.getDefault()
        // The id is the default zone's name, such as "Europe/Berlin", not an offset.
        val tzName: String = tz.id

        requestBuilder.addHeader("timezone", tzName)


        // Latitude and longitude are added together or not at all.
        geoLocation?.let {
            requestBuilder.addHeader(HEADER_DEVICE_LATITUDE, it.latitude.toString())
            requestBuilder.addHeader(HEADER_DEVICE_LONGITUDE, it.longitude.toString())
        }

        accessToken?.let {
            requestBuilder.addHeader("Authorization", "Bearer $it")
        }

        val originalUrl = originalRequest.url

        // The density bucket is added as the query parameter imgdpi on every request URL.
        val newUrl = originalUrl.newBuilder()
            .addQueryParameter("imgdpi", device.getDensityBucket())
            .build()

        requestBuilder.url(newUrl)

        val newRequest = requestBuilder.build()

        return chain.proceed(newRequest)
    }
}
