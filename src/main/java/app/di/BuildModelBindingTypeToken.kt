package app.di

import Kc.o_2

/**
 * A separate class from BuildModelTypeToken, though both extend o_2<String>.
 */
class BuildModelBindingTypeToken : o_2<String>()
