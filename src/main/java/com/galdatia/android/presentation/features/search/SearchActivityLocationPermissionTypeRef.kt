/*
 * Captures LocationPermissionService as a Kodein TypeReference subclass, so its generic type
 * argument stays readable at runtime for lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.search

import org.kodein.type.TypeReference
import app.permission.service.LocationPermissionService

class SearchActivityLocationPermissionTypeRef : TypeReference<LocationPermissionService>()
