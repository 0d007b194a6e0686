/*
 * Kodein type reference capturing EventTracker as a runtime type key.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.donation.events.EventTracker
import org.kodein.type.TypeReference

class EventTrackerDependencyToken : TypeReference<EventTracker>()
