@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.cache.local.AppDatabase
import org.kodein.type.TypeReference

/**
 * Captures AppDatabase as superType for TripleProvider's second dependency lookup.
 */
internal class TripleProviderArg2Token : TypeReference<AppDatabase>()
