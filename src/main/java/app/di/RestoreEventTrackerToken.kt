/*
 * Captures EventTracker as the type resolved for RestoreBackupUseCaseProvider's analyticsService.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.donation.events.EventTracker
import org.kodein.type.TypeReference

internal class RestoreEventTrackerToken : TypeReference<EventTracker>()
