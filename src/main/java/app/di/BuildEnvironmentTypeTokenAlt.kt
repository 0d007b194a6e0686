package app.di

import Kc.o_2

/**
 * A separate class from BuildEnvironmentTypeToken, though both extend o_2<String>.
 */
class BuildEnvironmentTypeTokenAlt : o_2<String>()
