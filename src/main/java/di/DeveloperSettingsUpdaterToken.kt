/*
 * Pins TypeReference to DeveloperSettingsUpdater so its superType reports that type at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.developer.DeveloperSettingsUpdater
import org.kodein.type.TypeReference

class DeveloperSettingsUpdaterToken : TypeReference<DeveloperSettingsUpdater>()
