/*
 * Serves cause data for CauseApi by calling HomeApi inside apiResponseWrapper.wrap. The trending
 * list is converted with toListResult and a single cause with toResult. Nothing is cached or
 * stored, so every call goes to the API.
 */
package app.repository

import api.mapper.toResult
import api.mapper.toListResult
import api.wrapper.ApiResponseWrapper
import app.api.CauseApi
import app.api3.HomeApi
import app.model.GivingResult
import com.galdatia.android.domain.data.Cause
import com.galdatia.android.domain.data.TrendingCause

internal class CausesRepositoryImpl(
    private val homeApi: HomeApi,
    private val apiResponseWrapper: ApiResponseWrapper
) : CauseApi {

    override suspend fun getTrendingCauses(): GivingResult<List<TrendingCause>> =
        apiResponseWrapper.wrap {
            homeApi
                .getTrendingCauses()
                .toListResult()
        }

    override suspend fun getCause(causeId: String): GivingResult<Cause> =
        apiResponseWrapper.wrap {
            homeApi
                .getCause(causeId)
                .toResult()
        }

}
