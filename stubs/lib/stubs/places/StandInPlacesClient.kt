// Stand-in for Google's Places service (autocomplete and place details), which can't be reached here and
// whose client needs Java 21 at run time: a PlacesClient that asks the stand-in API server.
package stubs.places

import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.gson.JsonParser
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Stands in for Google's Places service, which can't be reached here: a PlacesClient answering the
 * two calls the app makes (findAutocompletePredictions, fetchPlace) from the stand-in API server at
 * [baseUrl] (GET places/autocomplete, GET places/details). Any other call throws.
 */
object StandInPlacesClient {
    private val executor = Executors.newSingleThreadExecutor()

    fun create(client: OkHttpClient, baseUrl: String): PlacesClient =
        Proxy.newProxyInstance(PlacesClient::class.java.classLoader, arrayOf(PlacesClient::class.java)) { proxy, method, args ->
            when (method.name) {
                "findAutocompletePredictions" -> Tasks.call(executor) { predictions(client, baseUrl, args[0] as FindAutocompletePredictionsRequest) }
                "fetchPlace" -> Tasks.call(executor) { place(client, baseUrl, args[0] as FetchPlaceRequest) }
                "toString" -> "StandInPlacesClient($baseUrl)"
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                else -> throw UnsupportedOperationException("The Places stand-in does not serve ${method.name}")
            }
        } as PlacesClient

    private fun get(client: OkHttpClient, url: okhttp3.HttpUrl) = client.newCall(Request.Builder().url(url).build()).execute().use {
        check(it.isSuccessful) { "Places stand-in answered ${it.code}" }
        JsonParser.parseString(it.body!!.string()).asJsonObject
    }

    /**
     * Only the query and type filter reach the server; the request's countries, location bias and
     * session token are ignored, unlike Places, which narrows predictions by them.
     */
    private fun predictions(client: OkHttpClient, baseUrl: String, request: FindAutocompletePredictionsRequest): FindAutocompletePredictionsResponse {
        val url = "${baseUrl}places/autocomplete".toHttpUrl().newBuilder()
            .addQueryParameter("input", request.query)
            .addQueryParameter("types", request.typesFilter.joinToString("|"))
            .build()
        return FindAutocompletePredictionsResponse.newInstance(get(client, url).getAsJsonArray("predictions").map {
            val prediction = it.asJsonObject
            AutocompletePrediction.builder(prediction.get("place_id").asString)
                .setPrimaryText(prediction.get("primary_text").asString)
                .setSecondaryText(prediction.get("secondary_text").asString)
                .setFullText(prediction.get("primary_text").asString + ", " + prediction.get("secondary_text").asString)
                .build()
        })
    }

    /**
     * The Place carries only address components whatever fields the request names, unlike Places,
     * which returns the requested fields; a failed reply fails the task with IllegalStateException
     * rather than an ApiException.
     */
    private fun place(client: OkHttpClient, baseUrl: String, request: FetchPlaceRequest): FetchPlaceResponse {
        val url = "${baseUrl}places/details".toHttpUrl().newBuilder().addQueryParameter("place_id", request.placeId).build()
        val components = get(client, url).getAsJsonArray("address_components").map {
            val component = it.asJsonObject
            AddressComponent.builder(component.get("long_name").asString, component.getAsJsonArray("types").map { type -> type.asString })
                .setShortName(component.get("short_name").asString)
                .build()
        }
        return FetchPlaceResponse.newInstance(Place.builder().setAddressComponents(AddressComponents.newInstance(components)).build())
    }
}
