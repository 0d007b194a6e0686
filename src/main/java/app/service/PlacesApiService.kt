package app.service

import app.model.AddressLookupResult
import app.model.GeoLocation
import com.galdatia.android.domain.data.PlaceAddressSuggestion
import com.galdatia.android.domain.data.PlaceLocationSuggestion

/** Place look-ups: address details by place id, and suggestions for a typed query near a location. */
interface PlacesApiService {
    fun fetchAddressByPlaceId(placeId: String): AddressLookupResult?

    suspend fun getSearchLocationSuggestions(location: GeoLocation?, query: String): List<PlaceLocationSuggestion>

    fun searchAddressSuggestions(location: GeoLocation?, queryText: String): List<PlaceAddressSuggestion>
}
