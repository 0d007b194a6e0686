/*
 * Internal no-argument Kodein binding block that resolves PlaceSearchState from the container and
 * returns a new ReadyToDismissSetter built on it, for this module only.
 */
package app.di

import app.api.PlaceSearchState
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.donor.settings.ReadyToDismissSetter

internal val ReadyToDismissSetterProvider: NoArgBindingDI<Any>.() -> ReadyToDismissSetter = {
    val placeSearchState = instance<PlaceSearchState>()
    ReadyToDismissSetter(placeSearchState)
}
