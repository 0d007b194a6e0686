/*
 * searchDonees passes the query unchanged to DoneeApi.deleteDoneeMembership and returns that
 * result.
 */
package app.donee

import app.api.DoneeApi
import app.model.GivingResult

class DoneeLookup(private val doneeRepository: DoneeApi) {
    suspend fun searchDonees(query: String): GivingResult<String> = doneeRepository.deleteDoneeMembership(query)
}
