/*
 * No-argument Kodein binding block that resolves OnboardingFlags rather than PlaceSearchState and
 * constructs a SessionSettingsClearer around it.
 */
package app.di

import donation.settings.actions.SessionSettingsClearer
import app.api.OnboardingFlags
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

val SessionSettingsClearerProvider: NoArgBindingDI<Any>.() -> SessionSettingsClearer = {
    val onboardingFlags = instance<OnboardingFlags>()
    SessionSettingsClearer(onboardingFlags)
}
