/*
 * Forwards sign-out to the injected GoogleSignOut service and returns its result.
 */
package app.auth.usecase

import app.giving.services.GoogleSignOut

class GoogleSignOutUseCase(
    private val googleSignInService: GoogleSignOut
) {
    fun signOut() = googleSignInService.signOut()
}
