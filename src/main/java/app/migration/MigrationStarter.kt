/*
 * Runs one migration step, which clears the legacy donor credential.
 */
package app.migration

import auth.CredentialCleaner as MigrationManager

class MigrationStarter(private val migrationManager: MigrationManager) {

    fun migrate() {
        migrationManager.clearLegacyDonorCredential()
    }
}
