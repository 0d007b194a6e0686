/*
 * Calling an instance asks featureRepository.isSearchLocationInputEnabled() afresh each time;
 * nothing is cached.
 */
package app.features

import app.api.FeatureRepository

class SecondaryFeatureToggle(private val featureRepository: FeatureRepository) {
    operator fun invoke() = featureRepository.isSearchLocationInputEnabled()
}
