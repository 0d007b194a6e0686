/*
 * Looks through the donee's envelopes for the one whose id matches the id given at construction.
 * If it finds one, it shows that envelope in the detail view and refreshes the selected-donee UI
 * with its name.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import app.resources.Strings
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.Envelope
import com.galdatia.android.model.valueobjects.EntityName

class EnvelopeMatchSuspend(
    private val envelopeId: Long,
    private val activity: DoneeProfileActivity,
    private val donee: Donee,
) {
    suspend fun invoke(envelope: List<Envelope>) {
        // When nothing matches, including when the list is empty, the UI is left as it was.
        envelope.firstOrNull({ it.id == envelopeId })?.let { envelope ->
            activity.detailView.showEnvelope(
                activity.getString(Strings.selectedEnvelopeMessage, envelope.name),
                EnvelopeToggleCallback(activity)
            )
            activity.setUIForSelectedDonee(
                donee = DoneeProfile.GaldatiaDonee.fromDonee(donee),
                envelopeName = EntityName.createOrNull(envelope.name)
            )
        }
    }
}
