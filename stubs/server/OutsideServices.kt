package stubs.server

import com.google.gson.JsonParser
import java.awt.BasicStroke
import java.awt.Color
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import javax.imageio.ImageIO
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * The outside services the app calls over HTTP itself, served here too:
 * - the search WebSocket of SearchServiceImpl (any path starting with "search"; the token and
 *   metadata JSON the app appends to the endpoint URL), answering each query with
 *   {"message":{"hits":[{"_index","_source":{...}}]}} as SearchResultParser reads it;
 * - the YOURLS-style link shortener of ShareLinkServiceImpl (POST /yourls-api.php) and its short
 *   links (GET /s/{keyword});
 * - the static map image of StaticMapUrlBuilder (GET /maps/api/staticmap);
 * - the images its own answers point at (GET /images/...): uploaded profile pictures, or a plain
 *   tile drawn for the path;
 * - Places autocomplete and place details for the app's Places stand-in (GET /places/autocomplete,
 *   GET /places/details), drawn from the donees' cities, ZIP codes and street addresses.
 */
internal fun StandInApiServer.outsideService(request: RecordedRequest, segments: List<String>): MockResponse? {
    val first = segments.firstOrNull() ?: return null
    return when {
        first.startsWith("search") -> searchSocket(request)
        first == "yourls-api.php" && request.method == "POST" -> shortenLink(request)
        first == "s" && segments.size == 2 -> store.shortLinks[segments[1]]
            ?.let { MockResponse().setResponseCode(301).setHeader("Location", it) }
            ?: MockResponse().setResponseCode(404)
        segments == listOf("maps", "api", "staticmap") -> staticMap(request)
        segments == listOf("places", "autocomplete") -> placePredictions(request)
        segments == listOf("places", "details") -> placeDetails(request)
        first == "images" -> png(store.uploadedImages[segments.drop(1).joinToString("/")] ?: tile(segments.joinToString("/")))
        else -> null
    }
}

private fun png(bytes: ByteArray) = MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(bytes))

private fun encode(image: BufferedImage): ByteArray = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()

/** A 96 x 96 tile in a colour of its own for each path. */
private fun tile(path: String): ByteArray {
    val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    g.color = Color.getHSBColor((path.hashCode() and 0xffff) / 65535f, 0.45f, 0.85f)
    g.fillRect(0, 0, 96, 96)
    g.dispose()
    return encode(image)
}

private fun StandInApiServer.staticMap(request: RecordedRequest): MockResponse {
    val url = request.requestUrl!!
    if (url.queryParameter("key").isNullOrBlank()) return MockResponse().setResponseCode(403).setBody("The key parameter is required")
    val size = url.queryParameter("size")?.split('x')?.mapNotNull { it.toIntOrNull() }
    if (size == null || size.size != 2 || size.any { it !in 1..640 }) return MockResponse().setResponseCode(400).setBody("size must be WIDTHxHEIGHT, 1 to 640")
    val scale = url.queryParameter("scale")?.toIntOrNull()?.coerceIn(1, 2) ?: 1
    val (width, height) = size.map { it * scale }
    val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
    g.color = Color(0xF2EFE9)
    g.fillRect(0, 0, width, height)
    g.color = Color.WHITE
    g.stroke = BasicStroke(6f * scale)
    for (x in 0..width step 80 * scale) g.drawLine(x, 0, x, height)
    for (y in 0..height step 80 * scale) g.drawLine(0, y, width, y)
    // Each marker ("...|lat,lng") is drawn as a pin at the centre: the map is centred on it.
    url.queryParameterValues("markers").filterNotNull().forEach { _ ->
        val r = 10 * scale
        g.color = Color(0xE0457B)
        g.fillOval(width / 2 - r, height / 2 - r, 2 * r, 2 * r)
    }
    g.dispose()
    return png(encode(image))
}

private fun StandInApiServer.shortenLink(request: RecordedRequest): MockResponse {
    val form = request.body.readUtf8().split('&').filter { it.contains('=') }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
    fun answer(status: Int, body: Map<String, Any?>) =
        MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(StandInApiServer.gson.toJson(body))
    if (form["signature"] != shortenerSignature) return answer(403, mapOf("message" to "Please log in", "errorCode" to 403))
    if (form["action"] != "shorturl") return answer(400, mapOf("message" to "Unknown or missing action", "errorCode" to 400))
    val longUrl = form["url"]?.takeIf { it.isNotBlank() } ?: return answer(400, mapOf("message" to "Missing url", "errorCode" to 400))
    val keyword = store.shortLinks.entries.firstOrNull { it.value == longUrl }?.key
        ?: java.lang.Long.toString(store.nextNumber(), 36).also { store.shortLinks[it] = longUrl }
    return answer(200, mapOf("status" to "success", "shorturl" to "${baseUrl}s/$keyword", "url" to mapOf("keyword" to keyword, "url" to longUrl)))
}

private fun StandInApiServer.searchSocket(request: RecordedRequest): MockResponse {
    val target = URLDecoder.decode(request.path.orEmpty().replace("+", "%2B"), "UTF-8")
    val opening = target.substring(target.indexOf('{').takeIf { it >= 0 } ?: return MockResponse().setResponseCode(401))
    val token = runCatching { JsonParser.parseString(opening).asJsonObject.str("token") }.getOrNull()
    if (token != searchToken) return MockResponse().setResponseCode(401).setBody("Search token refused")
    return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) = Unit

        /** Answers the app's close frame, as a WebSocket server must, so the connection ends. */
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val query = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull()
                ?: return run { webSocket.close(1003, "Queries are JSON objects") }
            val hits = synchronized(store) { searchHits(query) }
            webSocket.send(StandInApiServer.gson.toJson(mapOf("message" to mapOf("hits" to hits))))
        }
    })
}

/**
 * Donees, their officials and their envelopes matching every word of "term" (all donees when it is
 * empty; a donee's words include its country, USA, as a place the app names ends with it),
 * nearest first around "location" ("lat,lng"), or else kept to the "city"/"state"/"zip" given.
 */
private fun StandInApiServer.searchHits(query: com.google.gson.JsonObject): List<Map<String, Any?>> {
    val words = query.str("term").orEmpty().lowercase().split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
    val location = query.str("location")?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }
    fun matches(vararg texts: String) = words.all { w -> texts.any { it.lowercase().contains(w) } }
    val donees = store.donees.filter { d ->
        location != null || listOf("city" to d.city, "state" to d.state, "zip" to d.zip).all { (key, value) ->
            query.str(key).isNullOrBlank() || query.str(key).equals(value, ignoreCase = true)
        }
    }.sortedBy { d -> location?.let { distanceMiles(it[0], it[1], d.latitude, d.longitude) } ?: 0.0 }

    val hits = mutableListOf<Map<String, Any?>>()
    for (d in donees) {
        val source = linkedMapOf<String, Any?>(
            "donee_id" to d.id, "name" to d.name, "address" to d.street, "city" to d.city, "state" to d.state, "zip" to d.zip,
            "lat" to d.latitude, "lon" to d.longitude, "donee_type" to d.type, "phone" to d.phone,
            "official" to d.official.name, "logo" to store.image("donees/${d.id}/logo"), "photo" to store.image("donees/${d.id}/banner"),
            "pastor_avatar" to store.image("donees/${d.id}/official"),
            "unregistered" to if (d.registered) "0" else "1", "is_verified" to if (d.verified) "1" else "0"
        )
        val index = if (d.registered && d.canReceiveDonations) "registered-giving-partners-who-can-receive-donations" else "giving-partners"
        if (matches(d.name, d.type, d.city, d.state, d.zip, d.description, "USA")) hits += mapOf("_index" to index, "_source" to source)
        if (words.isNotEmpty() && matches(d.official.name)) hits += mapOf("_index" to index, "_source" to source + ("result_type" to "official"))
        if (words.isNotEmpty()) d.envelopes.filter { matches(it.name, it.description) }.forEach {
            hits += mapOf("_index" to index, "_source" to source + mapOf("result_type" to "envelope", "envelope_id" to it.id, "envelope_name" to it.name))
        }
    }
    return hits.take(25)
}

private fun json(body: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(StandInApiServer.gson.toJson(body))

/**
 * Places whose text starts with "input": with types "address", the donees' street addresses; else
 * their cities ("locality") and ZIP codes ("postal_code"). A place id names its kind and donee.
 */
private fun StandInApiServer.placePredictions(request: RecordedRequest): MockResponse {
    val url = request.requestUrl!!
    val input = url.queryParameter("input").orEmpty().trim()
    if (input.isEmpty()) return MockResponse().setResponseCode(400).setBody("input is required")
    val types = url.queryParameter("types").orEmpty().split('|')
    val predictions = store.donees.flatMap { d ->
        if ("address" in types) listOf(Triple("address:${d.id}", d.street, "${d.city}, ${d.state}, USA"))
        else listOf(Triple("locality:${d.id}", d.city, "${d.state}, USA"), Triple("postal_code:${d.id}", d.zip, "${d.city}, ${d.state}, USA"))
    }.filter { (_, primary, _) -> primary.startsWith(input, ignoreCase = true) }.distinctBy { it.second + it.third }
    return json(mapOf("predictions" to predictions.map { (id, primary, secondary) ->
        mapOf("place_id" to id, "primary_text" to primary, "secondary_text" to secondary)
    }))
}

/** The address components of a place id from [placePredictions]. */
private fun StandInApiServer.placeDetails(request: RecordedRequest): MockResponse {
    val placeId = request.requestUrl!!.queryParameter("place_id").orEmpty()
    val d = store.donee(placeId.substringAfter(':')) ?: return MockResponse().setResponseCode(404).setBody("No place $placeId")
    fun component(long: String, short: String, vararg types: String) = mapOf("long_name" to long, "short_name" to short, "types" to types.toList())
    val components = mutableListOf<Map<String, Any>>()
    if (placeId.startsWith("address:")) {
        val number = d.street.substringBefore(' ')
        components += component(number, number, "street_number")
        components += component(d.street.substringAfter(' '), d.street.substringAfter(' '), "route")
    }
    components += component(d.city, d.city, "locality", "political")
    components += component(d.state, d.state, "administrative_area_level_1", "political")
    if (!placeId.startsWith("locality:")) components += component(d.zip, d.zip, "postal_code")
    components += component("United States", "US", "country", "political")
    return json(mapOf("address_components" to components))
}
