package app.api

import com.galdatia.android.domain.data.GivingState
import com.galdatia.android.domain.data.credential.GivingCredential

interface GivingStateStore {
    fun setGivingState(state: GivingState)

    /**
     * Non-null by type, so reset and clear can never leave this returning null.
     */
    fun getGivingState(): GivingState

    fun resetGivingState()

    fun clearGivingState()

    fun setGivingStateId(id: String)

    fun setStoredCredential(credential: GivingCredential)
    fun getStoredCredential(): GivingCredential?

}
