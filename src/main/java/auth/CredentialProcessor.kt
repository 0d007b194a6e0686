/*
 * Declares a single step that takes a GivingCredential and returns a GivingCredential.
 */
package auth

import com.galdatia.android.domain.data.credential.GivingCredential

interface CredentialProcessor {

    fun process(credential: GivingCredential): GivingCredential
}
