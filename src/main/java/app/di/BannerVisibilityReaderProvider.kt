/*
 * No-argument Kodein binding block that resolves PlaceSearchState from the container and wraps it
 * in a new BannerVisibilityReader. It is internal, so only this module can reference it.
 */
package app.di

import app.api.PlaceSearchState
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.donor.settings.BannerVisibilityReader

internal val BannerVisibilityReaderProvider: NoArgBindingDI<Any>.() -> BannerVisibilityReader = {
    val placeSearchState = instance<PlaceSearchState>()
    BannerVisibilityReader(placeSearchState)
}
