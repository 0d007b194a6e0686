@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.donor.settings.AccountFlagReader
import org.kodein.type.TypeReference

/**
 * Type token used to resolve [AccountFlagReader] instances.
 */
internal object SettingsTypeToken : TypeReference<AccountFlagReader>()
