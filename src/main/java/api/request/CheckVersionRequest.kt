/*
 * Gson body carrying a client platform and version string, both optional.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class CheckVersionRequest(
    @SerializedName("platform")
    private val platform: String? = null,
    @SerializedName("version")
    private val version: String? = null
)
