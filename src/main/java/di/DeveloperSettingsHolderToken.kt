/*
 * Pins TypeReference to DeveloperSettingsHolder so its superType reports that type at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.developer.DeveloperSettingsHolder
import org.kodein.type.TypeReference

class DeveloperSettingsHolderToken : TypeReference<DeveloperSettingsHolder>()
