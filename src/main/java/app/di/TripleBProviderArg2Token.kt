@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import analytics.LocationService
import org.kodein.type.TypeReference

/**
 * Captures LocationService as superType for TripleBProvider's second constructor argument.
 */
internal class TripleBProviderArg2Token : TypeReference<LocationService>()
