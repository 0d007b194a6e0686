/*
 * Supplies the bearer token for the shared header interceptor by asking the token provider, so
 * requests carry an Authorization header only when a token is available.
 */
package app.net

import app.interactor.DeviceInfoProvider
import auth.TokenProvider
import auth.TokenProvider.TokenState
import analytics.LocationService

open class AccessTokenHeaderInterceptor(
    private val givingApiAccessManager: TokenProvider,
    locationService: LocationService,
    device: DeviceInfoProvider,
) : GivingHeaderInterceptor(locationService, device) {
    override suspend fun fetchAccessToken(): String? {
        // Any token state other than Token yields null, and the base interceptor then adds no
        // Authorization header.
        return when (val result = givingApiAccessManager.fetchToken()) {
            is TokenState.Token -> result.accessToken
            else -> null
        }
    }
}
