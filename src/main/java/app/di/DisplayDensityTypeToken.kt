package app.di

import Kc.o_2

/**
 * Paired with DisplayDensityBindingTypeToken for the "display_density" String entry.
 */
class DisplayDensityTypeToken : o_2<String>()
