/*
 * Gson request body that carries a story text for a donee; both fields are optional.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class SubmitStoryOfGratitudeRequest(

    @SerializedName("donee_id")
    val doneeId: String? = null,
    @SerializedName("story")
    val story: String? = null,
)
