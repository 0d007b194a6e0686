package app.api2

import app.search.SearchRepository.LocationInfo
import app.search.SearchRepository.SearchRequest
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInApiServer

/** Job 15: the search screen's queries go over the search socket and the matching donees come back. */
@RunWith(RobolectricTestRunner::class)
class SearchServiceImplTest {
    private val server = StandInApiServer()
    private val baseUrl = server.start()

    @After
    fun stop() = server.stop()

    @Test
    fun termInACityAndNearbySearchesFindTheirDonees() = runBlocking {
        val endpoint = baseUrl.replaceFirst("http", "ws") + "search/"
        val service = SearchServiceImpl(OkHttpClient(), endpoint, "search-token", SearchServiceImpl.RequestEncoder())
        withTimeout(20_000) {
            val state = service.search(null, null, "Android", "device-1", this) { throw it }
            state.searchAction(SearchRequest.TextOnly("food", LocationInfo("Austin", "TX", "")))
            assertEquals(listOf("Hope Food Bank"), state.results.receive().map { it.name }.distinct())
            // No term: every donee, nearest first around Round Rock.
            state.searchAction(SearchRequest.Nearby("", 30.5083, -97.6789, null))
            assertEquals("St. Mark's Parish", state.results.receive().first().name)
            state.results.cancel()
        }
    }
}
