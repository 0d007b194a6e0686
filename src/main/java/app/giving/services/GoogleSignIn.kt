package app.giving.services

import app.model.GivingResult
import com.galdatia.android.domain.data.auth.GoogleAccount

/** Google sign-in for an activity: register before the activity starts, then signIn. */
interface GoogleSignIn {
    fun register()
    fun signIn(onResult: ((r: GivingResult<GoogleAccount>) -> Unit)?)
}
