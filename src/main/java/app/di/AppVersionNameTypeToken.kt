package app.di

import Kc.o_2

/**
 * A separate class from AppVersionTypeToken, though both extend o_2<String>.
 */
class AppVersionNameTypeToken : o_2<String>()
