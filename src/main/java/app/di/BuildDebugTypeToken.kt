package app.di

import Kc.o_2

/**
 * Holds the boxed Boolean, matching Boolean::class.javaObjectType used alongside it.
 */
class BuildDebugTypeToken : o_2<Boolean>()
