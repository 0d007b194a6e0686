package app.di

import Kc.o_2
import app.flow.SignalBus

/**
 * The subclass keeps SignalBus as its superclass type argument at runtime.
 */
class StatsTypeToken : o_2<SignalBus>()
