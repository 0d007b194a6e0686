package app.di

import org.kodein.type.TypeReference

/**
 * Paired with AppVersionNameTypeToken for the "app_version_name" String entry.
 */
class AppVersionTypeToken : TypeReference<String>()
