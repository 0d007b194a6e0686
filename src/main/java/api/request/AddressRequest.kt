/*
 * Gson body for a postal address whose five parts are all optional; the companion factory returns
 * no object at all when every part is missing.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class AddressRequest(
    @SerializedName("street")
    private val street: String? = null,
    @SerializedName("city")
    private val city: String? = null,
    @SerializedName("state")
    private val state: String? = null,
    @SerializedName("zip")
    private val zip: String? = null,
    @SerializedName("country")
    private val country: String? = null
) {

    companion object AddressRequestFactory {

        fun create(
            street: String?,
            city: String?,
            state: String?,
            zip: String?,
            country: String?
        ): AddressRequest? {
            // All five null gives null; otherwise only state and zip have null turned into empty
            // strings, e.g. create(null, "Austin", null, null, null) gives AddressRequest(null,
            // "Austin", "", "", null).
            return if (street == null && city == null && state == null && zip == null && country == null)
                null
            else
                AddressRequest(street, city, state ?: "", zip ?: "", country)
        }
    }
}
