/*
 * Builds a LocationPromptPolicy for a given activity inside a Kodein binding. DonorRepository and
 * PlaceSearchState are resolved with no argument. LocationPermissionService is resolved with the
 * activity as its factory argument, so that service is obtained for the same activity as the
 * policy. All three are passed to the constructor.
 */
package app.di

import androidx.appcompat.app.AppCompatActivity
import app.api.DonorRepository
import app.api.PlaceSearchState
import app.donor.location.LocationPromptPolicy
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance
import app.permission.service.LocationPermissionService

val ActivityMultitonProvider: BindingDI<Any>.(AppCompatActivity) -> LocationPromptPolicy = { activity ->
    val donorRepository = instance<DonorRepository>()
    val placeSearchState = instance<PlaceSearchState>()
    val locationPermissionService = instance<AppCompatActivity, LocationPermissionService>(arg = activity)
    LocationPromptPolicy(donorRepository, placeSearchState, locationPermissionService)
}
