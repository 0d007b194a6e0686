package app.api2

import app.model.GeoLocation
import app.search.NearbySearchService

/**
 * Google offers a "Static Map" API that returns an image with whatever icons & overlays you ask for, but the coordinates to
 * overlay must also be embedded in the image url, so we do this on the client.
 *
 * We use a custom pin icon instead of the standard Google pin.
 */
class StaticMapUrlBuilder(
    private val googleApiKey: String,
    private val staticMapsBaseUrl: String
) : NearbySearchService {

    /**
     * Builds the url only and makes no network call. Width and height are truncated toward zero,
     * so 320.7 becomes 320; scale=2 asks for twice those pixels. The styles hide points of
     * interest, road icons and transit.
     */
    override suspend fun searchNearby(location: GeoLocation, width: Float, height: Float): String {
        return "${staticMapsBaseUrl.trimEnd('/')}/maps/api/staticmap" +
                "?size=${width.toInt()}x${height.toInt() }" +
                "&scale=2" +
                "&markers=anchor:center%7Cicon:https%3A%2F%2Fimages.pinhost.example%2Fmap-pin-icon.png%7C${location.latitude},${location.longitude}" +
                "&key=$googleApiKey" +
                "&maptype=roadmap" +
                "&style=feature:poi%7Cvisibility:off" +
                "&style=feature:road%7Celement:labels.icon%7Cvisibility:off" +
                "&style=feature:transit%7Cvisibility:off"
    }

}
