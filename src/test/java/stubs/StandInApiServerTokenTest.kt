package stubs

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.server.StandInApiServer

class StandInApiServerTokenTest {
    private val server = StandInApiServer(clientId = "app", clientSecret = "secret")
    private val baseUrl = server.start()
    private val http = OkHttpClient()

    @After
    fun stop() = server.stop()

    /**
     * Posts the body as JSON when given, else sends a GET, and returns the status with the reply's
     * response object; the leading slash is dropped, so "/donor/profile" becomes baseUrl +
     * "donor/profile".
     */
    private fun call(path: String, body: String? = null, token: String? = null): Pair<Int, JsonObject> {
        val request = Request.Builder().url(baseUrl + path.removePrefix("/"))
            .apply { if (body != null) post(body.toRequestBody("application/json".toMediaType())) }
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .build()
        http.newCall(request).execute().use { response ->
            return response.code to JsonParser.parseString(response.body!!.string()).asJsonObject.getAsJsonObject("response")
        }
    }

    private fun JsonObject.payload(key: String) = getAsJsonObject("payload").get(key).asString

    @Test
    fun signInThenAuthenticatedCallThenRefresh() {
        val join = """{"email_address":"ann@example.com","password":"pass1234","name":"Ann Lee","client_id":"app","client_secret":"secret"}"""
        // Only client_secret has the value "secret", so the replace keeps the password and swaps
        // just the client secret, which the server refuses with 401.
        assertEquals(401, call("/access/email/join", join.replace("\"secret\"", "\"wrong\"")).first)
        call("/access/email/join", join)
        val (status, signIn) = call(
            "/access/email/signin",
            """{"email_address":"ann@example.com","password":"pass1234","client_id":"app","client_secret":"secret"}"""
        )
        assertEquals(200, status)
        val access = signIn.payload("access_token")
        val refresh = signIn.payload("refresh_token")

        // Valid: the donor's own profile; refused: no token, an unknown one, a client token.
        val (profileStatus, profile) = call("/donor/profile", token = access)
        assertEquals(200 to "Ann Lee", profileStatus to profile.getAsJsonObject("payload").getAsJsonObject("donor").get("name").asString)
        assertEquals(401, call("/donor/profile").first)
        assertEquals(401, call("/donor/profile", token = "made-up").first)
        val client = call("/access/client", """{"client_id":"app","client_secret":"secret"}""").second.payload("access_token")
        assertEquals(401, call("/donor/profile", token = client).first)
        assertEquals(200, call("/home/donee/1001", token = client).first)

        // Expired: an hour and a bit later the access token is refused, the refresh token renews it once.
        val later = System.currentTimeMillis() + 3_700_000
        server.store.clock = { later }
        assertEquals(401 to "Token expired", call("/donor/profile", token = access).let { it.first to it.second.get("error_message").asString })
        val refreshBody = """{"client_id":"app","client_secret":"secret","refresh_token":"$refresh"}"""
        val renewed = call("/access/refresh", refreshBody).second.payload("access_token")
        assertEquals(200, call("/donor/profile", token = renewed).first)
        // The same refresh token sent a second time is refused, so each refresh token renews
        // access only once.
        assertEquals(401, call("/access/refresh", refreshBody).first)
    }
}
