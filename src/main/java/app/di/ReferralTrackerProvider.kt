/*
 * No-argument Kodein binding block that resolves DonorRepository and EventTracker from the
 * container and passes them, in that order, to a new ReferralTracker.
 */
package app.di

import app.analytics.ReferralTracker
import app.api.DonorRepository
import app.donation.events.EventTracker
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

val ReferralTrackerProvider: NoArgBindingDI<Any>.() -> ReferralTracker = {
    val donorRepository = instance<DonorRepository>()
    val eventTracker = instance<EventTracker>()
    ReferralTracker(donorRepository, eventTracker)
}
