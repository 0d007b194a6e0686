/*
 * Subclassing fixes String as the TypeReference argument, so reflection can recover it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference

class AppVersionTypeToken : TypeReference<String>()
