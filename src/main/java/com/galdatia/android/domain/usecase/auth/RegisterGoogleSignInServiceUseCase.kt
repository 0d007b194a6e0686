package com.galdatia.android.domain.usecase.auth

import app.giving.services.GoogleSignIn

class RegisterGoogleSignInServiceUseCase(private val googleSignInService: GoogleSignIn) {

    /**
     * Registers the activity's sign-in result handler; call it before the activity is started.
     */
    operator fun invoke() = googleSignInService.register()
}
