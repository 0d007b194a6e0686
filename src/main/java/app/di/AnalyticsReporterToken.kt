/*
 * Kodein type token capturing AnalyticsReporter through the superclass generic argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import app.analytics.AnalyticsReporter

class AnalyticsReporterToken : TypeReference<AnalyticsReporter>()
