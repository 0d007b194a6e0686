/*
 * Patches a recurring donation profile through Retrofit. Because it returns Response<String>, it
 * does not throw on a non-2xx status, so callers check isSuccessful.
 */
package app.api3

import api.request.UpdateRecurringDonationRequest

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

interface RecurringDonationApi {
    @PATCH("/recurring-donations/profiles/{profileId}")
    suspend fun updateRecurringProfile(
        @Path("profileId") profileId: String,
        @Body request: UpdateRecurringDonationRequest
    ): Response<String>
}
