/*
 * Internal no-argument Kodein binding block that resolves PlaceSearchState and constructs a
 * DonorTokenReader around it for this module.
 */
package app.di

import app.api.PlaceSearchState
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.donor.settings.DonorTokenReader

internal val DonorTokenReaderProvider: NoArgBindingDI<Any>.() -> DonorTokenReader = {
    val placeSearchState = instance<PlaceSearchState>()
    DonorTokenReader(placeSearchState)
}
