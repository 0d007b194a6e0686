package app.api

import app.model.GivingResult
import com.galdatia.android.domain.data.AppVersion
import com.galdatia.android.domain.data.Country

interface CountryApi {
    suspend fun getCountries(): GivingResult<List<Country>>
    /**
     * The app's version is passed as a free-form string, not a typed value.
     */
    suspend fun checkAppVersion(version: String): GivingResult<AppVersion>
}
