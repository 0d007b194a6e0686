package app.service

import app.model.AddressLookupResult
import app.model.GeoLocation
import com.galdatia.android.domain.data.PlaceAddressSuggestion
import com.galdatia.android.domain.data.PlaceLocationSuggestion

/**
 * Place look-ups (Google Places in PlacesApiServiceImpl): location suggestions for search, address
 * suggestions near a location, and the address of a chosen place.
 */
interface PlacesApiService {
    fun fetchAddressByPlaceId(placeId: String): AddressLookupResult?

    suspend fun getSearchLocationSuggestions(location: GeoLocation?, query: String): List<PlaceLocationSuggestion>

    fun searchAddressSuggestions(location: GeoLocation?, queryText: String): List<PlaceAddressSuggestion>
}
