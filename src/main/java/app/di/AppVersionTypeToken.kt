package app.di

import Kc.o_2

/**
 * Paired with AppVersionNameTypeToken for the "app_version_name" String entry.
 */
class AppVersionTypeToken : o_2<String>()
