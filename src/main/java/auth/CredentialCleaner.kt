package auth

/**
 * Moves a credential stored under an earlier app version's key into the current store.
 */
interface CredentialCleaner {
    fun clearLegacyDonorCredential()
}
