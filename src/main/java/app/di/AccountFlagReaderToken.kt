/*
 * Kodein type reference capturing the AccountFlagReader type for lookups by type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.donor.settings.AccountFlagReader
import org.kodein.type.TypeReference

class AccountFlagReaderToken : TypeReference<AccountFlagReader>()
