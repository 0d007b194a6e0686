package app.di

import donation.settings.actions.FlagSetter
import org.kodein.type.TypeReference

/**
 * The subclass keeps FlagSetter in its generic superclass, which survives erasure.
 */
class FlagSetterToken : TypeReference<FlagSetter>()
