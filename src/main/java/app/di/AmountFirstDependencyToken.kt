/*
 * Captures AnalyticsReporter as a generic supertype for the amount provider's first lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.analytics.AnalyticsReporter
import org.kodein.type.TypeReference

class AmountFirstDependencyToken : TypeReference<AnalyticsReporter>()
