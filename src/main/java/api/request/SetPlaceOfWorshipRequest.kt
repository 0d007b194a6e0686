/*
 * Gson body carrying only a donee id, serialized as donee_id.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class SetPlaceOfWorshipRequest(
    @SerializedName("donee_id")
    private val doneeId: String
)
