/*
 * Unwraps the "donor_home" envelope of the response and hands conversion to DonorHomeDto.
 */
package com.galdatia.android.api.dto.home

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.DonorHome
import com.google.gson.annotations.SerializedName

@Keep
data class DonorHomePayloadDto(
    @SerializedName("donor_home") val donorHome: DonorHomeDto
): ConvertibleToDomain<DonorHome> {
    /**
     * The wrapper adds no data of its own.
     */
    override fun toDomain(): DonorHome = donorHome.toDomain()
}
