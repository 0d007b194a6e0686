/*
 * Carries one progress-bar tier entry from the JSON and converts it to its domain type, turning
 * missing values into empty strings.
 */
package com.galdatia.android.api.dto.drp

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.drp.DRPRetainedTierLevelProgressBarTiers
import com.google.gson.annotations.SerializedName

@Keep
data class DRPRetainedTierLevelProgressBarTiersDto(
    @SerializedName("badge_image_url")
    val badgeImageUrl: String? = null,

    @SerializedName("level")
    val level: String? = null,
): ConvertibleToDomain<DRPRetainedTierLevelProgressBarTiers> {
    /**
     * Goes through the domain type's create factory rather than its constructor, passing the badge
     * URL first and the level second.
     */
    override fun toDomain(): DRPRetainedTierLevelProgressBarTiers {
        return DRPRetainedTierLevelProgressBarTiers.create(
            badgeImageUrl.orEmpty(),
            level.orEmpty()
        )
    }
}
