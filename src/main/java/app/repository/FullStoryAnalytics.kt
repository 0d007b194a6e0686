/*
 * Passes the donor id to FullStory as the user identity, and restarts the FullStory session,
 * reporting its URL to a callback.
 */
package app.repository

import app.api.DonorSync
import com.fullstory.FS
import com.galdatia.android.domain.data.Donor
import logging.Logger

class FullStoryAnalytics : DonorSync {

    override suspend fun identifyDonor(donor: Donor?) {
        // A null donor skips identification entirely.
        if (donor != null) {
            FS.identify(donor.id)
        }
    }

    override fun startSession(onSessionReady: (String?) -> Unit) {
        FS.setReadyListener {
            Logger.log("currentSessionURL: ${it?.currentSessionURL}")
            onSessionReady(it?.currentSessionURL)
        }
        FS.restart()
    }
}
