/*
 * No-argument Kodein binding that builds a PostUserProfileToAnalyticsUseCase from four resolved
 * dependencies. The lookup order is free because the lookups are independent. The constructor is
 * given event tracker, donations, reminders and donors, which differs from the lookup order.
 */
package app.di

import app.analytics.PostUserProfileToAnalyticsUseCase
import app.api.DonationRepository
import app.api.DonorRepository
import app.api.ReminderApi
import app.donation.events.EventTracker
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

val ComponentProvider: NoArgBindingDI<Any>.() -> PostUserProfileToAnalyticsUseCase = {
    val eventTracker = instance<EventTracker>()
    val donorRepository = instance<DonorRepository>()
    val reminderApi = instance<ReminderApi>()
    val donationRepository = instance<DonationRepository>()
    PostUserProfileToAnalyticsUseCase(eventTracker, donationRepository, reminderApi, donorRepository)
}
