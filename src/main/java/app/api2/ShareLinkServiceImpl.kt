/*
 * Builds a share link for a tagged resource and returns a shortened form of it. fetchSuggestions
 * wraps a deep link in a Firebase Dynamic Link, sets the Android and iOS fallbacks to the given
 * share URL and appends that URL again as a query parameter. shortenUrl then posts the long link
 * to the configured API in a blocking call. A non-success HTTP status returns the unshortened
 * link, still as a success.
 */
package app.api2

import android.net.Uri
import app.donation.model.TaggedId
import app.interactor.DeviceInfoProvider
import app.search.SearchResult2
import app.search.SearchSuggestionService
import com.google.firebase.dynamiclinks.androidParameters
import com.google.firebase.dynamiclinks.dynamicLink
import com.google.firebase.dynamiclinks.dynamicLinks
import com.google.firebase.dynamiclinks.iosParameters
import com.google.firebase.Firebase
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class ShareLinkServiceImpl(
  private val httpClient: OkHttpClient,
  private val device: DeviceInfoProvider,
  private val givliApiUrl: String,
  private val givliApiSignature: String
) : SearchSuggestionService {
  override fun fetchSuggestions(
    packageName: String,
    utmSource: String?,
    resource: TaggedId,
    fallbackShareUrl: String
  ): SearchResult2<String> {
    // One parsed value serves both platform fallbacks and the appended ofl parameter.
    val fallbackUrl = Uri.parse(fallbackShareUrl)
    val dynamicLink = Firebase.dynamicLinks.dynamicLink {
      setLink(
        Uri.parse(
          "https://www.charity-app.example/dl/" +
            "${resource.type.wireName}/${resource.id}?" +
            "utm_source=${utmSource ?: device.deviceId}"
        )
      )
      setDomainUriPrefix("https://links.charity-app.example")
      androidParameters(packageName) {
        setFallbackUrl(fallbackUrl)
      }
      iosParameters(
        when {
          // "test" is checked before "stage", so a package name containing both gets the test
          // bundle.
          packageName.contains("test") -> "com.example.CharityAppTest"
          packageName.contains("stage") -> "com.example.CharityAppStage"
          else -> "com.example.CharityApp"
        }
      ) {
        setFallbackUrl(fallbackUrl)
      }
    }.uri
    // Encoding the fallback keeps its own ? and & characters inside a single parameter value.
    return shortenUrl(dynamicLink.toString() + "&ofl=${Uri.encode(fallbackUrl.toString())}")
  }

  private fun shortenUrl(longUrl: String): SearchResult2<String> {
    // execute blocks the calling thread until the response arrives.
    val response = FirebasePerfOkHttpClient.execute(
      httpClient.newCall(
        Request.Builder()
          .url(givliApiUrl)
          .post(
            FormBody.Builder()
              .add("url", longUrl)
              .add("format", "json")
              .add("action", "shorturl")
              .add("signature", givliApiSignature)
              .add("request_domain", "charity-app.example")
              .build()
          )
          .build()
      )
    )
    try {
      return if (response.isSuccessful) {
        val text = response.body!!.string()
        val json = JSONObject(text)
        // optString returns an empty string when the key is missing, so the success value can be
        // empty.
        val shortUrl = json.optString("shorturl")
        SearchResult2.Success(shortUrl)
      } else {
        SearchResult2.Success(longUrl)
      }
    } finally {
      // The response is closed on every path, including when reading or parsing the body throws.
      response.close()
    }
  }
}
