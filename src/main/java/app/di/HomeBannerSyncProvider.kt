/*
 * Internal no-argument Kodein binding block that resolves PlaceSearchState and returns a new
 * HomeBannerSync wrapping it.
 */
package app.di

import app.api.PlaceSearchState
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.donor.settings.HomeBannerSync

internal val HomeBannerSyncProvider: NoArgBindingDI<Any>.() -> HomeBannerSync = {
    val placeSearchState = instance<PlaceSearchState>()
    HomeBannerSync(placeSearchState)
}
