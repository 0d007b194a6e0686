/*
 * Keeps SignalBus in the superclass signature so that reflection can read it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import app.flow.SignalBus

class StatsBindingTypeToken : TypeReference<SignalBus>()
