/*
 * Parses the server's version status, supported version and latest version, and converts them to
 * the domain AppVersion.
 */
package com.galdatia.android.api.dto

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.AppVersion
import com.google.gson.annotations.SerializedName

@Keep
data class AppVersionDto(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("supported_version")
    val supportedVersion: String? = null,
    @SerializedName("last_version")
    val lastVersion: String? = null
) : ConvertibleToDomain<AppVersion> {
    override fun toDomain(): AppVersion {
        // Each missing field becomes an empty string rather than null, so AppVersion always
        // receives three non-null strings.
        return AppVersion(
            status = this.status?: "",
            supportedVersion = this.supportedVersion?: "",
            lastVersion = this.lastVersion?: ""
        )
    }
}
