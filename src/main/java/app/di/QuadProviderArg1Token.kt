@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.cache.local.AppDatabase
import org.kodein.type.TypeReference

/**
 * Captures AppDatabase as superType for QuadProvider's first dependency lookup.
 */
internal class QuadProviderArg1Token : TypeReference<AppDatabase>()
