/*
 * Opens a WebSocket search session and suspends until the first socket opens, then resumes with a
 * connection object built around a results channel. Each request given to that connection is
 * formatted as JSON text and sent on whichever socket is current. Each server message is parsed,
 * logged and sent into the channel as one list. Closing the channel closes the socket, and a
 * server close closes the channel. Socket failures reconnect with growing delays, and the shared
 * finished flag decides whether a final failure throws from search or goes to onError. The nested
 * encoder turns three request kinds into JSON objects and leaves out empty fields.
 */
package app.api2

import app.coroutines.closeIfOpen
import app.coroutines.sendIfOpen
import app.search.SearchRepository
import app.search.SearchRepository.SearchRequest
import app.search.SearchRepository.SearchState
import app.search.SearchRepository.SearchTextFormatter
import com.galdatia.android.domain.data.ZipCode
import com.galdatia.android.interactor.model.SearchResult
import logging.Logger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import search.SearchResultParser

internal class SearchServiceImpl(
  private val httpClient: OkHttpClient,
  private val searchEndpoint: String,
  private val searchToken: String,
  private val requestBuilder: SearchTextFormatter
) : SearchRepository {
  /**
   * Retry sockets share this continuation, so if the first socket fails the call stays suspended
   * until a later socket opens or the retries run out.
   */
  override suspend fun search(
    donorId: String?,
    ipAddress: String?,
    osName: String,
    deviceId: String,
    scope: CoroutineScope,
    onError: (Throwable) -> Unit
  ): SearchState =
    suspendCoroutine { continuation ->
      var finished = false
      // A failure before the search has started fails the search call; a later one goes to onError.
      fun fail(t: Throwable) {
        // The flag is set before resuming because a continuation may be resumed only once; a
        // second resume throws.
        if (!finished) {
          finished = true
          continuation.resumeWithException(t)
        } else {
          // After the search has resumed, the error is delivered in a new coroutine in the
          // caller's scope rather than on the socket's callback thread.
          scope.launch { onError(t) }
        }
      }
      try {
        val autocompleteChannel = Channel<List<SearchResult>>()
        val searchConnection = DelegatingAutoSuggestConnection(autocompleteChannel)
        var currentWebSocket: WebSocket? = null
        // Whoever closes the channel also closes the socket that is current at that moment; code
        // 1000 is a normal closure.
        autocompleteChannel.invokeOnClose {
          currentWebSocket?.close(1000, "Finished")
        }
        // Reading currentWebSocket on every send means that, after a reconnect, later requests go
        // to the replacement socket.
        searchConnection.listener = { request ->
          val text = requestBuilder.formatQuery(request)
          Logger.debug("SEARCH> send search: $text")
          currentWebSocket?.send(text)
        }

        // The token and a metadata object are serialized and appended straight to the endpoint.
        // org.json drops keys whose value is null, so a null donorId or ipAddress is left out.
        // Each socket's listener keeps its own errorCount and delayMillis to plan the next retry.
        fun createWebSocket(errorCount: Int, delayMillis: Long): WebSocket =
          httpClient.newWebSocket(
            Request.Builder().url(
              searchEndpoint + JSONObject()
                .put("token", searchToken)
                .put(
                  "metadata", JSONObject()
                    .put("donor_id", donorId)
                    .put("ip_address", ipAddress)
                    .put("os_name", osName)
                    .put("device_id", deviceId)
                )
            ).build(), object : WebSocketListener() {
              override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                // Only the first socket to open resumes the call; a replacement socket that opens
                // later changes nothing here.
                if (!finished) {
                  finished = true
                  continuation.resume(searchConnection)
                }
              }

              override fun onMessage(webSocket: WebSocket, text: String) {
                val searchResults = SearchResultParser.parse(text)
                Logger.info("SEARCH> results received: ${searchResults.size}")
                for (searchResult in searchResults) {
                  Logger.info(
                    "SEARCH> result item: ${searchResult.city}, " +
                      "${searchResult.state}, " +
                      "${searchResult.zip} - " +
                      "(${searchResult.name}), can receive donations? " +
                      "${searchResult.canReceiveDonations}"
                  )
                }
                autocompleteChannel.sendIfOpen(searchResults)
              }

              // Closing the channel here triggers invokeOnClose, which answers the server's close
              // with close code 1000.
              override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                autocompleteChannel.closeIfOpen()
              }

              override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                if (errorCount == 0) {
                  // first failure: reconnect right away, then retry up to three more times with a delay doubling from 500ms
                  currentWebSocket = createWebSocket(1, 500L)
                } else {
                  // Traced: count 1 waits 500 ms, count 2 waits 1000 ms and count 3 waits 2000 ms,
                  // each then reconnecting with count plus one. A failure at count 4 ends the
                  // retries.
                  when (errorCount) {
                    in 1..3 -> {
                      // The delay runs in the caller's scope, so cancelling that scope also
                      // cancels a pending reconnect.
                      scope.launch {
                        delay(delayMillis)
                        currentWebSocket = createWebSocket(errorCount + 1, delayMillis * 2)
                      }
                    }
                    else -> {
                      // Give up after this
                      fail(t)
                    }
                  }
                }
              }
            }
          )

        // The first attempt starts at count 0, so its failure takes the immediate-reconnect
        // branch.
        currentWebSocket = createWebSocket(0, 0L)
      } catch (e: Throwable) {
        // A setup error thrown here happens before any socket opens, so finished is still false
        // and the search call itself throws.
        Logger.error("error detected", e)
        fail(e)
      }
    }

  class RequestEncoder : SearchTextFormatter {
    /**
     * The when has no else branch, so each SearchRequest kind must have a branch here.
     */
    override fun formatQuery(request: SearchRequest): String =
      when (request) {
        is SearchRequest.TextOnly -> encodeTermAddress(request)
        is SearchRequest.Nearby -> encodeNearby(request)
        is SearchRequest.NearbyText -> encodeTermLocation(request)
      }

    private fun encodeNearby(request: SearchRequest.Nearby): String {
      // For example, "Austin, TX, 78701" gives city "Austin" and state "TX", and "78701" is
      // checked as a zip code.
      val parts = request.locationQuery.split(",").map { part -> part.trim() }
      return JSONObject().apply {
        putIfNotEmpty("location", "${request.latitude},${request.longitude}")
        putIfNotEmpty("term", "")
        putIfNotEmpty("city", parts.getOrNull(0) ?: "")
        putIfNotEmpty("state", parts.getOrNull(1) ?: "")
        // The zip is written only when a third part exists and it passes the US postal-code check;
        // otherwise it is left out.
        if (parts.size > 2) {
          val zipCode = parts.getOrNull(2)?.trim() ?: ""
          if (isZipCode(zipCode)) {
            putIfNotEmpty("zip", zipCode)
          }
        }
      }.toString()
    }

    private fun encodeTermLocation(request: SearchRequest.NearbyText): String =
      JSONObject().apply {
        putIfNotEmpty("term", request.query)
        // The coordinate string always contains a comma, so it is never empty and the location key
        // is always written.
        putIfNotEmpty("location", "${request.latitude},${request.longitude}")
        request.locationInfo?.let {
          putIfNotEmpty("city", it.city)
          putIfNotEmpty("state", it.state)
          putIfNotEmpty("zip", it.zip)
        }
      }.toString()

    /**
     * Unlike the other two encoders, this one sends no coordinates, only the term and any city,
     * state and zip.
     */
    private fun encodeTermAddress(request: SearchRequest.TextOnly): String =
      JSONObject().apply {
        putIfNotEmpty("term", request.query)
        request.locationInfo?.let {
          putIfNotEmpty("city", it.city)
          putIfNotEmpty("state", it.state)
          putIfNotEmpty("zip", it.zip)
        }
      }.toString()

    private fun isZipCode(zip: String): Boolean =
      ZipCode.isValidPostalCode(zip, "US")

    /**
     * Empty values are left out entirely, so the server sees a missing key rather than an empty
     * string.
     */
    private fun JSONObject.putIfNotEmpty(key: String, value: String) {
      if (value.isNotEmpty()) {
        put(key, value)
      }
    }
  }
}
