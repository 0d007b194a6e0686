package app.auth.usecase

import app.giving.services.GoogleSignIn

class GoogleSignOutUseCase(
    private val googleSignInService: GoogleSignIn
) {
    /**
     * Only delegates; no local donor or session state is cleared here.
     */
    fun signOut() = googleSignInService.signOut()
}
