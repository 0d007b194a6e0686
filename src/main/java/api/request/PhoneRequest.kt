/*
 * Gson body for a phone number split into country code and number.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class PhoneRequest(
    @SerializedName("country_code")
    private val countryCode: String? = null,
    @SerializedName("number")
    private val number: String? = null
){
    companion object PhoneRequestFactory {

        fun create(countryCode: String?, number: String?): PhoneRequest? {
            // Returns null unless both parts are non-null, e.g. create("1", null) gives null.
            return countryCode?.let { cc ->
                number?.let { n ->
                    PhoneRequest(cc, n)
                }
            }
        }
    }
}
