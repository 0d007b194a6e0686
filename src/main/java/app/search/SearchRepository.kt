package app.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import com.galdatia.android.interactor.model.SearchResult

/**
 * Contract for repositories that perform search operations.
 */
interface SearchRepository {

    /**
     * Executes a search.
     *
     * @param donorId    the signed-in donor, or null
     * @param ipAddress  the device's address, or null
     * @param osName     the operating system's name
     * @param deviceId   the device's id
     * @param onError    callback that receives a throwable
     */
    suspend fun search(
        donorId: String?,
        ipAddress: String?,
        osName: String,
        deviceId: String,
        scope: CoroutineScope,
        onError: (Throwable) -> Unit
    ): SearchState

    /**
     * State of a search.
     *
     * [results] is the list of search results.
     * [searchAction] starts a search for a [SearchRequest].
     */
    abstract class SearchState {
        abstract val results: ReceiveChannel<List<SearchResult>>
        /**
         * Suspends, so it must be invoked from within a coroutine.
         */
        abstract val searchAction: suspend (SearchRequest) -> Unit
    }

    /**
     * Describes a single search request.
     */
    sealed class SearchRequest {
        /**
         * TextOnly carries no coordinates; locationInfo may be null in every variant.
         */
        data class TextOnly(
            val query: String,
            val locationInfo: LocationInfo?
        ) : SearchRequest()

        /**
         * NearbyText pairs a free-text query with explicit coordinates.
         */
        data class NearbyText(
            val query: String,
            val latitude: Double,
            val longitude: Double,
            val locationInfo: LocationInfo?
        ) : SearchRequest()

        /**
         * Nearby names its text locationQuery, unlike query in the other variants.
         */
        data class Nearby(
            val locationQuery: String,
            val latitude: Double,
            val longitude: Double,
            val locationInfo: LocationInfo?
        ) : SearchRequest()
    }

    /**
     * Structured location information carried alongside a [SearchRequest].
     */
    data class LocationInfo(
        val city: String,
        val state: String,
        val zip: String
    )

    /**
     * Produces the text query string for a [SearchRequest].
     */
    interface SearchTextFormatter {
        /**
         * Must return a non-null String for every request variant.
         */
        fun formatQuery(request: SearchRequest): String
    }
}
