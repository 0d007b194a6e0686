/*
 * Kodein type reference capturing FlagEnabler as a runtime type key.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import donation.settings.actions.FlagEnabler
import org.kodein.type.TypeReference

class FlagEnablerToken : TypeReference<FlagEnabler>()
