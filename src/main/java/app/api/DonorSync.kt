package app.api

import com.galdatia.android.domain.data.Donor

interface DonorSync {
    suspend fun identifyDonor(donor: Donor?)
    /**
     * The callback receives the session URL, which may be null.
     */
    fun startSession(onSessionReady: (String?) -> Unit)
}
