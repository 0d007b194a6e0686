/*
 * Captures FeatureRepository as a runtime type for AbandonedDonationEligibilityProvider's
 * container lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.FeatureRepository
import org.kodein.type.TypeReference

class AbandonedDonationEligibilityFeatureRepositoryToken : TypeReference<FeatureRepository>()
