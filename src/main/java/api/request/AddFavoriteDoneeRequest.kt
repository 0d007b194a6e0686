/*
 * Gson body naming a donee, serialized under the donee_id key.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class AddFavoriteDoneeRequest(
    @SerializedName("donee_id")
    private val doneeId: String
)
