package stubs.server

import com.google.gson.GsonBuilder
import java.io.File
import java.net.InetAddress
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for Facebook's Graph API, which the Facebook SDK asks for the logged-in user ("me").
 * The SDK only calls https URLs, so this serves HTTPS with a certificate made for this machine at
 * start (by the JDK's keytool), which it makes the JVM's default trust for HttpsURLConnection.
 * [users] are the Facebook accounts, by access token; "me" answers with the fields asked for that
 * the account has. Test code only; no Android classes.
 *
 * The SDK puts every connection in chunked streaming mode. Android's HttpURLConnection sends a GET
 * without a body all the same; the JDK's, which Robolectric leaves in place, insists on writing
 * one and fails every Graph GET ("cannot write to a URLConnection if doOutput=false"). So https
 * URLs open through [AndroidGet], which keeps the streaming mode for requests that write a body.
 */
class FacebookGraph {
    private val server = MockWebServer()
    val users = HashMap<String, Map<String, String>>()

    /** Starts on a free port of this machine and returns its host and port. */
    fun start(): String {
        val host = InetAddress.getLoopbackAddress()
        val password = "graph-stand-in".toCharArray()
        val file = File.createTempFile("graph", ".p12").apply { delete(); deleteOnExit() }
        val keytool = ProcessBuilder(
            File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "graph", "-keyalg", "RSA",
            "-dname", "CN=${host.hostAddress}", "-ext", "SAN=ip:${host.hostAddress}", "-validity", "2",
            "-storetype", "PKCS12", "-keystore", file.path, "-storepass", String(password), "-keypass", String(password)
        ).redirectErrorStream(true).start()
        check(keytool.waitFor() == 0) { keytool.inputStream.bufferedReader().readText() }
        val keys = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, password) } }
        val context = SSLContext.getInstance("TLS")
        context.init(
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }.keyManagers,
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }.trustManagers,
            null
        )
        HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
        AndroidGet.install()
        server.useHttps(context.socketFactory, false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = synchronized(users) { answer(request) }
        }
        server.start(host, 0)
        running = this
        return "${host.hostAddress}:${server.port}"
    }

    fun stop() {
        running = null
        server.shutdown()
    }

    companion object {
        @Volatile private var running: FacebookGraph? = null

        /** The name of the account [token] is for, as "me" tells it to the app's server. */
        fun nameFor(token: String): String? = running?.users?.let { synchronized(it) { it[token]?.get("name") } }
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val user = users[url.queryParameter("access_token")]
        if (url.pathSegments.lastOrNull() != "me" || user == null) {
            return MockResponse().setResponseCode(400)
                .setBody("""{"error":{"message":"Unsupported request","type":"GraphMethodException","code":100}}""")
        }
        val fields = url.queryParameter("fields")?.split(',')?.map { it.trim() } ?: listOf("id", "name")
        return MockResponse().setHeader("Content-Type", "application/json")
            .setBody(GsonBuilder().create().toJson(user.filterKeys { it in fields }))
    }
}

/** An https connection of the JDK that, as Android's, streams in chunks only when it writes a body. */
private class AndroidGet(private val c: HttpsURLConnection) : HttpsURLConnection(c.url) {
    companion object {
        // Made before the factory is set, so it keeps the JDK's https handler for URLs made from it.
        private val jdkHttps = URL("https://localhost/")
        private var installed = false

        @Synchronized fun install() {
            if (installed) return
            installed = true
            URL.setURLStreamHandlerFactory { protocol ->
                if (protocol != "https") null else object : URLStreamHandler() {
                    override fun openConnection(url: URL): URLConnection =
                        AndroidGet(URL(jdkHttps, url.toString()).openConnection() as HttpsURLConnection)
                }
            }
        }
    }

    private var chunkLength = -1
    override fun setChunkedStreamingMode(length: Int) { chunkLength = length }
    override fun setDoOutput(doOutput: Boolean) {
        if (doOutput && chunkLength > 0) c.setChunkedStreamingMode(chunkLength)
        c.doOutput = doOutput
    }
    override fun getDoOutput() = c.doOutput
    override fun setRequestMethod(method: String) { c.requestMethod = method }
    override fun getRequestMethod(): String = c.requestMethod
    override fun setRequestProperty(key: String, value: String?) = c.setRequestProperty(key, value)
    override fun addRequestProperty(key: String, value: String?) = c.addRequestProperty(key, value)
    override fun getRequestProperty(key: String): String? = c.getRequestProperty(key)
    override fun setConnectTimeout(timeout: Int) { c.connectTimeout = timeout }
    override fun setReadTimeout(timeout: Int) { c.readTimeout = timeout }
    override fun setUseCaches(useCaches: Boolean) { c.useCaches = useCaches }
    override fun setInstanceFollowRedirects(follow: Boolean) { c.instanceFollowRedirects = follow }
    override fun getURL(): URL = c.url
    override fun connect() = c.connect()
    override fun disconnect() = c.disconnect()
    override fun usingProxy() = c.usingProxy()
    override fun getOutputStream(): java.io.OutputStream = c.outputStream
    override fun getInputStream(): java.io.InputStream = c.inputStream
    override fun getErrorStream(): java.io.InputStream? = c.errorStream
    override fun getResponseCode() = c.responseCode
    override fun getResponseMessage(): String? = c.responseMessage
    override fun getHeaderField(name: String?): String? = c.getHeaderField(name)
    override fun getHeaderField(n: Int): String? = c.getHeaderField(n)
    override fun getHeaderFieldKey(n: Int): String? = c.getHeaderFieldKey(n)
    override fun getHeaderFields(): Map<String?, List<String>> = c.headerFields
    override fun getContentType(): String? = c.contentType
    override fun getContentEncoding(): String? = c.contentEncoding
    override fun getContentLength() = c.contentLength
    override fun getCipherSuite(): String = c.cipherSuite
    override fun getLocalCertificates() = c.localCertificates
    override fun getServerCertificates() = c.serverCertificates
}
