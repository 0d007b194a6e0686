/*
 * Internal no-argument Kodein binding block that resolves PlaceSearchState from the container and
 * constructs a LatestHomeBannerTypeSetter on it, usable only within this module.
 */
package app.di

import app.api.PlaceSearchState
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.donor.settings.LatestHomeBannerTypeSetter

internal val LatestHomeBannerTypeSetterProvider: NoArgBindingDI<Any>.() -> LatestHomeBannerTypeSetter = {
    val placeSearchState = instance<PlaceSearchState>()
    LatestHomeBannerTypeSetter(placeSearchState)
}
