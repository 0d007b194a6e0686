/*
 * Internal no-argument Kodein binding block that resolves PlaceSearchState from the container and
 * builds a HomeBannerDismissedSetter on it, visible only within this module.
 */
package app.di

import app.api.PlaceSearchState
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.donor.settings.HomeBannerDismissedSetter

internal val HomeBannerDismissedSetterProvider: NoArgBindingDI<Any>.() -> HomeBannerDismissedSetter = {
    val placeSearchState = instance<PlaceSearchState>()
    HomeBannerDismissedSetter(placeSearchState)
}
