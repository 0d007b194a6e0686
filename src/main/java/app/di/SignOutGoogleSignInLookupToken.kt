@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.giving.services.GoogleSignOut
import org.kodein.type.TypeReference

/**
 * Supplies the factory's result type, GoogleSignOut, read through superType at lookup time.
 */
internal class SignOutGoogleSignInLookupToken : TypeReference<GoogleSignOut>()
