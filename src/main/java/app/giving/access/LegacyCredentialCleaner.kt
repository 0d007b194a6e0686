/*
 * Moves a donor credential stored as JSON under an older SharedPreferences file and key into
 * GivingStateStore, then deletes the old entry.
 */
package app.giving.access

import android.content.Context
import app.api.GivingStateStore
import app.format.fromJson
import auth.CredentialCleaner
import com.galdatia.android.domain.data.credential.GivingCredential

class LegacyCredentialCleaner(
    private val context: Context,
    private val preferencesRepository: GivingStateStore
) : CredentialCleaner {

    override fun clearLegacyDonorCredential() {
        val preferences = context.getSharedPreferences(PrefsKey.PREFERENCES, Context.MODE_PRIVATE)

        val oldToken = preferences.getString(PrefsKey.DONOR_CREDENTIAL, null)

        if (oldToken != null) {
            val legacyCredential = oldToken.fromJson(GivingCredential::class.java)
            preferencesRepository.setStoredCredential(legacyCredential)
        }

        // The key is removed even when it is absent, so after the first migration further calls
        // store nothing and change nothing.
        preferences.edit()
            .remove(PrefsKey.DONOR_CREDENTIAL)
            .apply()
    }

    private object PrefsKey {
        const val PREFERENCES = "PREFERENCES_GALDATIA"
        const val DONOR_CREDENTIAL = "donor_credential"
    }

}
