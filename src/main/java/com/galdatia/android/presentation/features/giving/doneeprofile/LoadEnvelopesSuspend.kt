/*
 * Fetches the envelopes for the given donee by its id through the activity's interactor and hands
 * back the interactor's Result as it is, whether success or failure.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import app.result.Result
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.Envelope

class LoadEnvelopesSuspend(
    private val activity: DoneeProfileActivity,
    private val donee: Donee,
) {
    suspend fun invoke(): Result<List<Envelope>> = activity.getEnvelopesInteractor.getEnvelopes(donee.id)
}
