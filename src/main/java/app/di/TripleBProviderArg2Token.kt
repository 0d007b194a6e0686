@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import analytics.AnalyticsEventSink
import org.kodein.type.TypeReference

/**
 * Captures AnalyticsEventSink as superType for TripleBProvider's second constructor argument.
 */
internal class TripleBProviderArg2Token : TypeReference<AnalyticsEventSink>()
