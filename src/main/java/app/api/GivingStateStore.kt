/*
 * Stores a nullable GivingState through set, get, reset and clear calls. It also takes a state id
 * and keeps a GivingCredential, which getStoredCredential may return as null.
 */
package app.api

import com.galdatia.android.domain.data.GivingState
import com.galdatia.android.domain.data.credential.GivingCredential

interface GivingStateStore {
    fun setGivingState(state: GivingState?)

    /**
     * Null when nothing readable is stored.
     */
    fun getGivingState(): GivingState?

    fun resetGivingState()

    fun clearGivingState()

    fun setGivingStateId(id: String?)

    fun setStoredCredential(credential: GivingCredential)
    fun getStoredCredential(): GivingCredential?

}
