package app.di

import Kc.o_2

/**
 * A separate class from DisplayDensityTypeToken, though both extend o_2<String>.
 */
class DisplayDensityBindingTypeToken : o_2<String>()
