package app.di

import Kc.o_2

/**
 * Paired with BuildModelBindingTypeToken for the "build_model" String entry.
 */
class BuildModelTypeToken : o_2<String>()
