package app.di

import Kc.o_2
import r1.a_2

/**
 * The subclass keeps r1.a_2 as its superclass type argument at runtime.
 */
class AppServiceTypeToken : o_2<a_2>()
