package app.di

import Kc.o_2

/**
 * Paired with BuildEnvironmentTypeTokenAlt for the "build_environment" String entry.
 */
class BuildEnvironmentTypeToken : o_2<String>()
