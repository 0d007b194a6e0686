@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.search.NearbySearchService
import org.kodein.type.TypeReference

/**
 * Captures NearbySearchService as superType for PairProvider's first dependency lookup.
 */
internal class PairProviderArg1Token : TypeReference<NearbySearchService>()
