/*
 * Profile update body in which every field is optional; phone and address are nested request
 * objects, and the picture is sent as a base64 string.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class UpdateProfileRequest(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("phone")
    val phone: PhoneRequest? = null,
    @SerializedName("address")
    val address: AddressRequest? = null,
    @SerializedName("picture")
    val base64image: String? = null,
)
