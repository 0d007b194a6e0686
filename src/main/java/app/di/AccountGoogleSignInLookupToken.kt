/*
 * Captures GoogleSignIn as the result type of the activity-argument factory lookup in
 * GoogleAccountUseCaseMultiton.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.giving.services.GoogleSignIn
import org.kodein.type.TypeReference

internal class AccountGoogleSignInLookupToken : TypeReference<GoogleSignIn>()
