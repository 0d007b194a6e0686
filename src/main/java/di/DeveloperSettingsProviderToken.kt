/*
 * Pins TypeReference to DeveloperSettingsProvider so its superType reports that type at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.developer.DeveloperSettingsProvider
import org.kodein.type.TypeReference

class DeveloperSettingsProviderToken : TypeReference<DeveloperSettingsProvider>()
