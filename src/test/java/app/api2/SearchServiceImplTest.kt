/*
 * Runs SearchServiceImpl over a WebSocket against StandInApiServer. The first test opens a search
 * session, pushes requests through its searchAction and reads each answer from its results
 * channel. The second test points the service at a port nothing listens on and expects the search
 * call itself to throw an IOException.
 */
package app.api2

import app.search.SearchRepository.LocationInfo
import app.search.SearchRepository.SearchRequest
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.io.IOException
import java.net.ServerSocket
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInApiServer

/** The search screen's queries go over the search socket and the matching donees come back. */
@RunWith(RobolectricTestRunner::class)
class SearchServiceImplTest {
    private val server = StandInApiServer()
    /**
     * Declared after server, so the server is already running. start() returns its http base URL.
     */
    private val baseUrl = server.start()

    @After
    fun stop() = server.stop()

    @Test
    fun termInACityAndNearbySearchesFindTheirDonees() = runBlocking {
        // Swaps only the leading scheme, http to ws, and appends the search path.
        val endpoint = baseUrl.replaceFirst("http", "ws") + "search/"
        val service = SearchServiceImpl(OkHttpClient(), endpoint, "search-token", SearchServiceImpl.RequestEncoder())
        // The 20-second cap makes a stalled socket fail the test instead of blocking runBlocking
        // forever.
        withTimeout(20_000) {
            // The last lambda throws whatever error it is handed, so a reported failure ends the
            // test.
            val state = service.search(null, null, "Android", "device-1", this) { throw it }
            // The results channel hands over only to a waiting receiver, as the screen's collector waits.
            var results = async(start = CoroutineStart.UNDISPATCHED) { state.results.receive() }
            state.searchAction(SearchRequest.TextOnly("food", LocationInfo("Austin", "TX", "")))
            // distinct() allows one donee to come back more than once; only the set of names is
            // compared.
            assertEquals(listOf("Hope Food Bank"), results.await().map { it.name }.distinct())
            // No term: every donee, nearest first around Round Rock.
            results = async(start = CoroutineStart.UNDISPATCHED) { state.results.receive() }
            // An empty term with coordinates near Round Rock.
            state.searchAction(SearchRequest.Nearby("", 30.5083, -97.6789, null))
            // Only the first name is checked, so this relies on the server ordering results
            // nearest first.
            assertEquals("St. Mark's Parish", results.await().first().name)
            // Cancels the channel so nothing is left waiting on it when the block ends.
            state.results.cancel()
        }
    }

    @Test
    fun aSearchServerThatCannotBeReachedFailsTheSearchInsteadOfHanging() = runBlocking {
        // Binds an ephemeral port and closes it at once, leaving a port number with no listener.
        val closedPort = ServerSocket(0).use { it.localPort }
        val service = SearchServiceImpl(OkHttpClient(), "ws://localhost:$closedPort/search/", "search-token", SearchServiceImpl.RequestEncoder())
        // runCatching captures whatever is thrown, including a TimeoutCancellationException if the
        // connection attempt hangs past 20 seconds.
        val failure = runCatching { withTimeout(20_000) { service.search(null, null, "Android", "device-1", this) { throw it } } }.exceptionOrNull()
        // failure.toString() is the assertion message, so a timeout or other exception type is
        // named in the report.
        assertTrue(failure.toString(), failure is IOException)
    }
}
