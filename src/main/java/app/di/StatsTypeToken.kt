/*
 * Separate class from StatsBindingTypeToken, though both are typed on SignalBus.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import app.flow.SignalBus

class StatsTypeToken : TypeReference<SignalBus>()
