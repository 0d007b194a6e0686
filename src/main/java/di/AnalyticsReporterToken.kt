/*
 * Pins TypeReference to AnalyticsReporter so superType reports that type at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.analytics.AnalyticsReporter
import org.kodein.type.TypeReference

class AnalyticsReporterToken : TypeReference<AnalyticsReporter>()
