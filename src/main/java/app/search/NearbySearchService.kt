package app.search

import app.model.GeoLocation

/**
 * Contract for nearby-search queries.
 */
interface NearbySearchService {

    /**
     * Searches near the given location.
     *
     * @return the response body
     */
    suspend fun searchNearby(
        location: GeoLocation,
        sourceFlags: Float,
        maxResults: Float
    ): String
}
