/*
 * Adapts a SearchActivity into a two-argument function, so a permission callback forwards each
 * permission state and location permission type to onLocationPermissionResult.
 */
package com.galdatia.android.presentation.features.search

import com.galdatia.android.domain.data.permission.LocationPermissionType
import com.galdatia.android.domain.data.permission.PermissionState

class LocationPermissionFunction(private val activity: SearchActivity) : (PermissionState, LocationPermissionType) -> Unit {

    override fun invoke(p1: PermissionState, p2: LocationPermissionType) {
        activity.onLocationPermissionResult(p1, p2)
    }
}
