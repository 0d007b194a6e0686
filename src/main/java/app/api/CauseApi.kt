/*
 * Declares two suspending cause lookups, trending causes and one cause by id, both returning
 * GivingResult.
 */
package app.api

import app.model.GivingResult
import com.galdatia.android.domain.data.Cause
import com.galdatia.android.domain.data.TrendingCause

interface CauseApi {
    suspend fun getTrendingCauses(): GivingResult<List<TrendingCause>>
    suspend fun getCause(causeId: String): GivingResult<Cause>
}
