/*
 * Captures EventTracker as the lookup type for AnalyticsReporterProvider's analytics dependency.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.donation.events.EventTracker
import org.kodein.type.TypeReference

internal class AnalyticsEventTrackerToken : TypeReference<EventTracker>()
