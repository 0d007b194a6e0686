@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.search

import org.kodein.type.TypeReference
import analytics.AnalyticsEventSink

/**
 * Subclassing fixes the type argument to AnalyticsEventSink as a named type.
 */
class SearchActivityAnalyticsSinkTypeRef : TypeReference<AnalyticsEventSink>()
