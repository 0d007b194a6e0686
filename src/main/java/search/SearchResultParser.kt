/*
 * Turns a raw search response into SearchResult objects by walking message.hits, reading each
 * hit's _source fields, deriving image paths and flags, and returning results in hit order.
 * Required fields are read with getString or getDouble, so one hit missing any of them throws
 * JSONException and no list is returned.
 */
package search

import com.galdatia.android.domain.data.type.DoneeType
import com.galdatia.android.interactor.model.SearchResult
import com.galdatia.android.interactor.model.SearchResult.ResultType
import org.json.JSONObject

object SearchResultParser {
  fun parse(rawResponse: String): List<SearchResult> {
    val resultList: MutableList<SearchResult> = mutableListOf()
    val jsonArray = JSONObject(rawResponse).getJSONObject("message")
      .getJSONArray("hits")
    for (i in 0 until jsonArray.length()) {
      val jsonObject = jsonArray.getJSONObject(i).getJSONObject("_source")

      // Required field: a missing donee_id throws, and surrounding whitespace is trimmed.
      val doneeId = jsonObject.getString("donee_id").trim()
      // optString gives an empty string for a missing key, so a blank or absent yp_id becomes
      // null.
      val ypId = jsonObject.optString("yp_id").isNullOrBlank().let {
        if (it) null else jsonObject.optString("yp_id")
      }
      val name = jsonObject.getString("name").trim()
      val logo = jsonObject.optString("logo")
      // A blank logo or one containing "/_" gives null, otherwise a suffix is appended, e.g. "abc"
      // becomes "abcx.png".
      val logoPath = when {
        logo.isBlank() -> null
        logo.contains("/_") -> {
          null
        }
        else -> "${logo}x.png"
      }
      val photo = jsonObject.optString("photo").trim()
      // Photos follow the same rule as logos but get "h.png" appended.
      val photoPath = when {
        photo.isBlank() -> null
        photo.contains("/_") -> null
        else -> "${photo}h.png"
      }
      val address = jsonObject.getString("address")
      val city = jsonObject.getString("city")
      val state = jsonObject.getString("state")
      val zip = jsonObject.getString("zip")
      val official = jsonObject.optString("official").trim()
      val pastorAvatar = jsonObject.optString("pastor_avatar").let {
        if (it.isNullOrBlank()) null else if (it.contains("/_")) null else "${it}x.png"
      }
      val phone = jsonObject.optString("phone").trim()
      // True only when unregistered is exactly "0", so a missing field yields false.
      val isRegistered = when (jsonObject.optString("unregistered")) {
        "0" -> true
        else -> false
      }
      // Only the value "1" marks a result as verified.
      val isVerified = when (jsonObject.optString("is_verified") ?: "0") {
        "1" -> true
        else -> false
      }
      val lat = jsonObject.getDouble("lat")
      val lng = jsonObject.getDouble("lon")
      val doneeTypeString = jsonObject.getString("donee_type")
      // Any unrecognized donee type falls back to CHURCH.
      val doneeType = when (doneeTypeString) {
        "church" -> DoneeType.CHURCH
        "nonprofit" -> DoneeType.NON_PROFIT
        else -> DoneeType.CHURCH
      }

      val resultTypeString = jsonObject.optString("result_type")

      val resultType = when (resultTypeString) {
        "official" -> ResultType.PASTOR
        "envelope" -> ResultType.CAUSE
        else -> ResultType.DONEE
      }

      // optLong returns 0 when envelope_id is absent.
      val causeId = jsonObject.optLong("envelope_id")
      val causeName = jsonObject.optString("envelope_name")
      // Read from the hit itself, not _source, so donation eligibility depends on the index the
      // hit came from.
      val isRegisteredPartner =
        jsonArray.getJSONObject(i).optString("_index") ==
            "registered-giving-partners-who-can-receive-donations"

      resultList.add(
        SearchResult(
          doneeId,
          ypId,
          name,
          logoPath,
          photoPath,

          address,
          city,
          state,
          zip,

          official,
          pastorAvatar,
          phone,

          isRegistered,
          isVerified,
          lat,
          lng,

          doneeType = doneeType,
          resultType = resultType,
          envelopeId = causeId,
          envelopeName = causeName,
          canReceiveDonations = isRegisteredPartner
        )
      )
    }
    return resultList
  }
}
