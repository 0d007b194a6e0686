/*
 * No-argument Kodein binding block that resolves PlaceSearchState from the container and returns a
 * new DonorSettingsUpdater built on it.
 */
package app.di

import app.api.PlaceSearchState
import app.donor.location.DonorSettingsUpdater
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

val DonorSettingsUpdaterProvider: NoArgBindingDI<Any>.() -> DonorSettingsUpdater = {
    val placeSearchState = instance<PlaceSearchState>()
    DonorSettingsUpdater(placeSearchState)
}
