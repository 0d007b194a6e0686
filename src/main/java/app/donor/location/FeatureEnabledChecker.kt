/*
 * Reports whether the feature is on by reading FeatureRepository's location-primer flag.
 */
package app.donor.location

import app.api.FeatureRepository

class FeatureEnabledChecker(
    private val featureRepository: FeatureRepository,
) {

    fun isFeatureEnabled(): Boolean {
        return featureRepository.isLocationPrimerEnabled()
    }
}
