/*
 * Captures the type imported under the alias AnalyticsLogger for DebugOrFeatureGateProvider's
 * second lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import com.galdatia.android.domain.data.settings.BuildEnvironment as AnalyticsLogger
import org.kodein.type.TypeReference

class DebugOrFeatureGateAnalyticsLoggerToken : TypeReference<AnalyticsLogger>()
