package app.di

import Kc.o_2
import r1.a_2

/**
 * Paired with AppServiceTypeToken for the r1.a_2.b(applicationContext) entry.
 */
class AppServiceBindingTypeToken : o_2<a_2>()
