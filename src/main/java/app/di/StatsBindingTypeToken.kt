package app.di

import Kc.o_2
import app.flow.SignalBus

/**
 * Paired with StatsTypeToken for the SignalBus entry in ApplicationModule.
 */
class StatsBindingTypeToken : o_2<SignalBus>()
