@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.search

import org.kodein.type.TypeReference
import analytics.LocationService

/**
 * Subclassing fixes the type argument to LocationService as a named type.
 */
class SearchActivityLocationServiceTypeRef : TypeReference<LocationService>()
