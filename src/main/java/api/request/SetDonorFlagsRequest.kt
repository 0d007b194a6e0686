/*
 * Gson body for three donor flags on announcement, latest tier and introduction; each is nullable,
 * so it may be left unset.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class SetDonorFlagsRequest(
    @SerializedName("is_announcement_shown")
    private val isAnnouncementShown: Boolean?,
    @SerializedName("is_latest_tier_shown")
    private val isLatestTierShown: Boolean?,
    @SerializedName("is_introduction_shown")
    private val isIntroductionShown: Boolean?
)
