/*
 * No-argument Kodein binding block that resolves PlaceSearchState from the container and returns a
 * new DonorFlagClearer wrapping it.
 */
package app.di

import donation.settings.actions.DonorFlagClearer
import app.api.PlaceSearchState
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

val DonorFlagClearerProvider: NoArgBindingDI<Any>.() -> DonorFlagClearer = {
    val placeSearchState = instance<PlaceSearchState>()
    DonorFlagClearer(placeSearchState)
}
