/*
 * Reports whether the gate is on: the PROD_DEBUG build environment always enables it, and any
 * other environment defers to the feature repository's Google auth flag.
 */
package app.auth.usecase

import app.api.FeatureRepository
import com.galdatia.android.domain.data.settings.BuildEnvironment as AnalyticsLogger

class DebugOrFeatureGate(
    private val featureRepository: FeatureRepository,
    private val buildEnvironment: AnalyticsLogger
) {
    
    fun isEnabled(): Boolean {
        if (buildEnvironment == AnalyticsLogger.PROD_DEBUG) {
            return true
        } else {
            return featureRepository.isGoogleAuthEnabled()
        }
    }
}
