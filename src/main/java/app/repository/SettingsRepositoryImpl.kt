package app.repository

import api.mapper.ApiResponseMapper
import api.request.CheckVersionRequest
import api.wrapper.ApiResponseWrapper
import app.api.CountryApi
import app.api3.DonorApi
import app.api3.HomeApi
import app.model.GivingResult
import com.galdatia.android.domain.data.AppVersion
import com.galdatia.android.domain.data.Country

class SettingsRepositoryImpl(
    donorApi: DonorApi,
    homeApi: HomeApi,
    apiResponseWrapper: ApiResponseWrapper
) : CountryApi {

    private val donorApi = donorApi
    private val homeApi = homeApi
    private val apiResponseWrapper = apiResponseWrapper

    override suspend fun getCountries(): GivingResult<List<Country>> {
        return apiResponseWrapper.wrap {
            // Countries use toGivingListResult because the response is a list payload, not a single object.
            ApiResponseMapper.toGivingListResult(
                donorApi.getCountries()
            )
        }
    }

    override suspend fun checkAppVersion(version: String): GivingResult<AppVersion> {
        return apiResponseWrapper.wrap {
            ApiResponseMapper.toGivingResult(
                apiResponse = homeApi
                    .checkAppVersion(
                        request = CheckVersionRequest(
                            platform = "android",
                            version = version
                        )
                    )
            )
        }
    }
}
