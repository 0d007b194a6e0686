/*
 * Kodein type token for EventTracker, declared under the referral tracker's name.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import app.donation.events.EventTracker

class ReferralTrackerEventTrackerToken : TypeReference<EventTracker>()
