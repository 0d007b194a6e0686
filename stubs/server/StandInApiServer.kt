/*
 * Stand-in for the app's own API server, which can't be had, and for the outside HTTP services the
 * app calls directly: the search WebSocket (SearchServiceImpl), the link shortener
 * (ShareLinkServiceImpl) and the static map image (StaticMapUrlBuilder). It serves every endpoint
 * of the Retrofit interfaces in app/api3 in the envelope the app parses,
 * {"response":{"code","error_message","payload"}}, keeps donors, credentials, gifts, cards,
 * favourites, recurring gifts, reminders and the rest in memory and computes every answer from the
 * requests it got. Only its seed data (donees, causes, countries, tiers) is its own.
 * Test code only: started by the tests and by the start command; no Android classes.
 */
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class StandInApiServer(
    /** The API client the app signs in as (its giving API id and secret settings). */
    val clientId: String = "donor-app",
    val clientSecret: String = "donor-app-secret",
    /** Token the search WebSocket asks for; signature the link shortener asks for. */
    val searchToken: String = "search-token",
    val shortenerSignature: String = "shortener-signature",
    /** Versions the version check compares the app's version with. */
    val supportedVersion: String = "1.0.0",
    val lastVersion: String = "1.0.0",
    /** Lifetime of every access token; the app refreshes 90 s before it ends. */
    val tokenLifetimeSeconds: Long = 3600,
) {
    private val server = MockWebServer()
    internal val store = Store()
    private val routes = mutableListOf<Route>()

    init {
        authRoutes()
        donorRoutes()
        givingRoutes()
        homeRoutes()
    }

    /** Starts on [port] (0: a free one) of this machine and returns the base URL, ending in "/". */
    fun start(port: Int = 0): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(store) { handle(request) }
        }
        server.start(InetAddress.getLoopbackAddress(), port)
        store.baseUrl = baseUrl
        return baseUrl
    }

    val port: Int get() = server.port
    val baseUrl: String get() = server.url("/").toString()

    fun stop() = server.shutdown()

    // ---- routing ----

    internal enum class Access { CLIENT_CREDENTIALS, ANY_TOKEN, DONOR_TOKEN, NONE }

    private class Route(val method: String, val pattern: List<String>, val access: Access, val handler: Call.() -> Any?)

    internal fun route(method: String, path: String, access: Access, handler: Call.() -> Any?) {
        routes += Route(method, path.trim('/').split('/'), access, handler)
    }

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return fail(400, "Bad request")
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        outsideService(request, segments)?.let { return it }
        val candidates = routes.filter { it.pattern.size == segments.size }
            .mapNotNull { route -> match(route.pattern, segments)?.let { route to it } }
        if (candidates.isEmpty()) return fail(404, "No such endpoint: ${url.encodedPath}")
        val (route, params) = candidates.firstOrNull { it.first.method == request.method }
            ?: return fail(405, "${request.method} is not allowed on ${url.encodedPath}")
        return try {
            val call = Call(request, params, store)
            authorize(call, route.access)
            when (val result = route.handler(call)) {
                is MockResponse -> result
                else -> envelope(200, 200, null, result)
            }
        } catch (e: ApiError) {
            fail(e.code, e.message ?: "")
        } catch (e: IllegalStateException) {
            fail(400, e.message ?: "Bad request")
        } catch (e: UnsupportedOperationException) {
            fail(400, "Malformed request body")
        } catch (e: com.google.gson.JsonParseException) {
            fail(400, "Malformed request body")
        } catch (e: Exception) {
            fail(500, "Stand-in server error: $e")
        }
    }

    private fun match(pattern: List<String>, segments: List<String>): Map<String, String>? {
        val params = mutableMapOf<String, String>()
        for ((p, s) in pattern.zip(segments)) {
            when {
                p.startsWith("{") -> params[p.trim('{', '}')] = s
                p != s -> return null
            }
        }
        return params
    }

    /** Bearer tokens: unknown, expired or (where a donor is needed) client tokens get 401. */
    private fun authorize(call: Call, access: Access) {
        when (access) {
            Access.NONE -> Unit
            Access.CLIENT_CREDENTIALS ->
                if (call.json.str("client_id") != clientId || call.json.str("client_secret") != clientSecret) {
                    throw ApiError(401, "Unknown API client")
                }
            Access.ANY_TOKEN, Access.DONOR_TOKEN -> {
                val header = call.request.getHeader("Authorization")
                    ?: throw ApiError(401, "Missing bearer token")
                val value = header.removePrefix("Bearer ").trim()
                val token = store.tokens[value] ?: throw ApiError(401, "Unknown token")
                if (token.expiresAt <= store.clock()) throw ApiError(401, "Token expired")
                call.token = token
                call.donor = token.donorId?.let { store.donors[it] }
                if (access == Access.DONOR_TOKEN && call.donor == null) throw ApiError(401, "A donor sign-in is needed")
            }
        }
    }

    /** New access token (and refresh token for a donor), as DonorAuthDto. */
    internal fun issueCredentials(donor: Donor?, isNewDonor: Boolean = false): Map<String, Any?> {
        val access = store.newSecret()
        store.tokens[access] = Token(access, donor?.id, store.clock() + tokenLifetimeSeconds * 1000)
        val refresh = donor?.let { store.newSecret().also { r -> store.refreshTokens[r] = it.id } }
        return mapOf(
            "access_token" to access, "donor_id" to donor?.id, "expires_in" to tokenLifetimeSeconds,
            "refresh_token" to refresh, "token_type" to "Bearer", "is_new_donor" to isNewDonor
        )
    }

    companion object {
        internal val gson = GsonBuilder().disableHtmlEscaping().create()

        internal fun envelope(status: Int, code: Int, errorMessage: String?, payload: Any?): MockResponse =
            MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(mapOf("response" to mapOf("code" to code, "error_message" to errorMessage, "payload" to payload))))

        /** Errors travel as non-2xx statuses; app codes outside HTTP's range go with 400. */
        internal fun fail(code: Int, message: String): MockResponse =
            envelope(if (code in 400..599) code else 400, code, message, null)

        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInApiServer()
            println(server.start(args.firstOrNull()?.toInt() ?: 0))
            Thread.currentThread().join()
        }
    }
}

internal class ApiError(val code: Int, message: String) : Exception(message)

internal fun fail(code: Int, message: String): Nothing = throw ApiError(code, message)

/** One request as the handlers see it. */
internal class Call(val request: RecordedRequest, private val params: Map<String, String>, val store: Store) {
    val bodyText: String = request.body.readUtf8()
    val json: JsonObject by lazy {
        if (bodyText.isBlank() || request.getHeader("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) JsonObject()
        else JsonParser.parseString(bodyText).asJsonObject
    }
    var token: Token? = null
    var donor: Donor? = null
    val signedIn: Donor get() = donor ?: fail(401, "A donor sign-in is needed")

    fun param(name: String): String = params.getValue(name)
    fun query(name: String): String? = request.requestUrl?.queryParameter(name)
    fun header(name: String): String? = request.getHeader(name)
}

// ---- reading JSON bodies ----

private fun JsonObject.value(key: String): JsonElement? = get(key)?.takeUnless { it.isJsonNull }
internal fun JsonObject.str(key: String): String? = value(key)?.asString
internal fun JsonObject.int(key: String): Int? = value(key)?.asString?.trim()?.toIntOrNull()
internal fun JsonObject.long(key: String): Long? = value(key)?.asString?.trim()?.toLongOrNull()
internal fun JsonObject.double(key: String): Double? = value(key)?.asString?.trim()?.toDoubleOrNull()
internal fun JsonObject.bool(key: String): Boolean? = value(key)?.asBoolean
internal fun JsonObject.obj(key: String): JsonObject? = value(key)?.asJsonObject
internal fun JsonObject.array(key: String): JsonArray = value(key)?.asJsonArray ?: JsonArray()
internal fun JsonObject.required(key: String): String = str(key)?.trim()?.takeIf { it.isNotEmpty() } ?: fail(400, "$key is required")

internal fun message(text: String) = mapOf("message" to text)
