package com.galdatia.android.presentation.features.search

import Kc.o_2
import location.LocationPermissionService

/**
 * Subclassing fixes the type argument to LocationPermissionService as a named type.
 */
class SearchActivityLocationPermissionTypeRef : o_2<LocationPermissionService>()
