/*
 * Internal no-argument Kodein binding block that resolves PlaceSearchState and constructs a
 * DonorStateReader around it for this module.
 */
package app.di

import app.api.PlaceSearchState
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.donor.settings.DonorStateReader

internal val DonorStateReaderProvider: NoArgBindingDI<Any>.() -> DonorStateReader = {
    val placeSearchState = instance<PlaceSearchState>()
    DonorStateReader(placeSearchState)
}
