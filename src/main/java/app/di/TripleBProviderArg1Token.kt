@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.places.PlacesApi
import org.kodein.type.TypeReference

/**
 * Captures PlacesApi as superType for TripleBProvider's first dependency lookup.
 */
internal class TripleBProviderArg1Token : TypeReference<PlacesApi>()
