package di

import app.developer.DeveloperSettingsHolder
import org.kodein.type.TypeReference

/**
 * Type carrier for DeveloperSettingsHolder; superType reads the argument from the superclass.
 */
class DeveloperSettingsHolderToken : TypeReference<DeveloperSettingsHolder>()
