/*
 * Replaces a credential's access expiration with a time a developer-set number of milliseconds
 * after processing, when that setting exists.
 */
package app.giving.access

import app.format.currentTimeMillis
import auth.CredentialProcessor
import com.galdatia.android.domain.data.credential.GivingCredential
import settings.SettingsStore

class DeveloperCredentialExpiry(
    private val developerSettingsVault: SettingsStore
) : CredentialProcessor {

    override fun process(credential: GivingCredential): GivingCredential =
        developerSettingsVault.developerSettings?.tokenExpirationMillis?.let {
            credential.copy(
                accessExpiration = currentTimeMillis() + it
            )
        } ?: credential

}
