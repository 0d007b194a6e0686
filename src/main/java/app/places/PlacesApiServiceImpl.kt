/*
 * Turns Places autocomplete predictions into suggestion lists, and turns a place id into a
 * structured address. Each search method replaces the shared session token before it queries, and
 * the address lookup reuses whichever token was set last, so a lookup that follows an address
 * search joins that search's session. Address search and address lookup block the calling thread
 * on Tasks.await, which throws if called on the main thread. Location search instead suspends and
 * resumes from the task's completion listener.
 */
package app.places

import app.model.AddressLookupResult
import app.model.GeoLocation
import app.service.PlacesApiService
import com.galdatia.android.domain.data.PlaceAddressSuggestion
import com.galdatia.android.domain.data.PlaceLocationSuggestion
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class PlacesApiServiceImpl(private val placesClient: PlacesClient) : PlacesApiService {
    /**
     * Both search methods write this token and fetchAddressByPlaceId reads it. It stays null until
     * a search has run, so a lookup made before any search sends no token.
     */
    private var sessionToken: AutocompleteSessionToken? = null

    override fun fetchAddressByPlaceId(placeId: String): AddressLookupResult? {
        val request = FetchPlaceRequest.builder(placeId, listOf(Place.Field.ADDRESS_COMPONENTS))
            .setSessionToken(sessionToken)
            .build()

        // Tasks.await blocks until fetchPlace finishes and throws if the task failed, so a failure
        // reaches the caller as an exception rather than as null.
        val place = Tasks.await(placesClient.fetchPlace(request)).place
        // Returns null only when the place has no address components; even when it returns a
        // result, any field built below may still be null.
        val addressComponents = place.addressComponents?.asList() ?: return null

        val address = buildString {
            val streetNumber =
                addressComponents.find { "street_number" in it.types }?.shortName
            val route = addressComponents.find { "route" in it.types }?.shortName
            // Street number and route are joined with a space when both are present, so "12" and
            // "Main St" give "12 Main St". Either one alone is used as it is, and when both are
            // blank the address is an empty string, not null.
            if (streetNumber.isNullOrBlank().not() && route.isNullOrBlank().not()) {
                append(
                    "$streetNumber $route"
                )
            } else if (streetNumber.isNullOrBlank() && route.isNullOrBlank().not()) {
                append(route)
            } else if (streetNumber.isNullOrBlank().not() && route.isNullOrBlank()) {
                append(streetNumber)
            }
        }

        // find takes the first component tagged sublocality or locality in the order the API
        // returns them. City uses the long name, while state and zip code use short names.
        val city = addressComponents.find {
            "sublocality" in it.types || "locality" in it.types
        }?.name

        val state = addressComponents.find {
            "administrative_area_level_1" in it.types
        }?.shortName
        val zipCode = addressComponents.find {
            "postal_code" in it.types
        }?.shortName

        // Country full name from the Places API
        val countryName = addressComponents.find {
            "country" in it.types
        }?.name

        // Only this one country name is rewritten; every other name passes through unchanged.
        val country = if (countryName == "The Bahamas") "Bahamas" else countryName

        // Reads the same country component as above, but takes its short name, such as "US".
        val countryCode = addressComponents.find {
            "country" in it.types
        }?.shortName

        return AddressLookupResult(address, city, state, zipCode, country, countryCode)
    }

    override suspend fun getSearchLocationSuggestions(
        location: GeoLocation?,
        query: String
    ): List<PlaceLocationSuggestion> = coroutineScope {
        // The continuation resumes once: the listener resumes it with the predictions or with an
        // empty list. The isActive checks skip resuming once the coroutine has been cancelled.
        suspendCancellableCoroutine { continuation ->
            val cancellationTokenSource = CancellationTokenSource()
            continuation.invokeOnCancellation {
                cancellationTokenSource.cancel()
            }

            try {
                // Create a new session token for the autocomplete session.
                sessionToken = AutocompleteSessionToken.newInstance()

                // This fallback point is the same one searchAddressSuggestions uses, so both
                // searches centre on the same coordinates when location is null.
                val fallbackLocation = GeoLocation(39.768, -86.158) // Used when no location is given
                val center = location ?: fallbackLocation
                val locationBias = LatLng(center.latitude, center.longitude)

                // Use the builder to create a FindAutocompletePredictionsRequest.
                val request =
                    FindAutocompletePredictionsRequest
                        .builder()
                        .setCountries("US", "BS")
                        .setTypesFilter(listOf("locality", "administrative_area_level_3", "postal_code"))
                        .setSessionToken(sessionToken)
                        .setQuery(query)
                        .setOrigin(LatLng(locationBias.latitude, locationBias.longitude))
                        .build()
                placesClient.findAutocompletePredictions(request)
                    .addOnCompleteListener { task ->
                        if (continuation.isActive) {
                            // A failed task resumes with an empty list rather than an exception,
                            // so callers cannot tell "no matches" apart from an error.
                            if (task.isSuccessful) {
                                val response = task.result
                                val predictions =
                                    response?.autocompletePredictions?.map {
                                        // originalQuery keeps the query, so callers can match results
                                        // to the request that produced them.
                                        PlaceLocationSuggestion(
                                            primaryText = it.getPrimaryText(null).toString(),
                                            secondaryText = it.getSecondaryText(null).toString(),
                                            originalQuery = query
                                        )
                                    } ?: listOf()
                                continuation.resume(predictions)
                            } else {
                                continuation.resume(listOf())
                            }
                        }
                    }
            } catch (securityException: SecurityException) {
                // A SecurityException raised while building or sending the request is also turned
                // into an empty list.
                if (continuation.isActive) {
                    continuation.resume(listOf())
                }
            }
        }
    }

    /**
     * Unlike the location search, this method blocks the thread and lets failures propagate from
     * Tasks.await. It is limited to address predictions in three countries. Each result keeps its
     * placeId so that a later fetchAddressByPlaceId call runs under this same session token.
     */
    override fun searchAddressSuggestions(location: GeoLocation?, queryText: String): List<PlaceAddressSuggestion> {
        // Create a new token for the autocomplete session. Pass this to FindAutocompletePredictionRequest,
        // and once again when the user makes a selection (for example when calling fetchPlace()).
        sessionToken = AutocompleteSessionToken.newInstance()

        val fallbackLocation = GeoLocation(39.768, -86.158) // Used when no location is given
        val center = location ?: fallbackLocation
        val locationBias = LatLng(center.latitude, center.longitude)

        // Use the builder to create a FindAutocompletePredictionsRequest.
        val request =
            FindAutocompletePredictionsRequest
                .builder()
                .setCountries("US", "BS", "CA")
                .setTypesFilter(listOf("address"))
                .setSessionToken(sessionToken)
                .setQuery(queryText)
                .setOrigin(LatLng(locationBias.latitude, locationBias.longitude))
                .build()

        // Suggestions keep the API's prediction order, and the list is empty when nothing matches.
        return Tasks.await(placesClient.findAutocompletePredictions(request)).autocompletePredictions.map {
            PlaceAddressSuggestion(
                placeId = it.placeId,
                primaryText = it.getPrimaryText(null).toString(),
                secondaryText = it.getSecondaryText(null).toString()
            )
        }
    }
}
