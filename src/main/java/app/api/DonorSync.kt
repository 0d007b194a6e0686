package app.api

import com.galdatia.android.domain.data.Donor

interface DonorSync {
    suspend fun sync(donor: Donor)
    /**
     * The callback receives the new token as a String.
     */
    fun setOnTokenChanged(callback: (String) -> Unit)
}
