package com.galdatia.android.presentation.features.search

import org.kodein.type.TypeReference
import analytics.AnalyticsEventSink

/**
 * Subclassing fixes the type argument to AnalyticsEventSink as a named type.
 */
class SearchActivityAnalyticsSinkTypeRef : TypeReference<AnalyticsEventSink>()
