package com.galdatia.android.presentation.features.search

import Kc.o_2
import analytics.AnalyticsEventSink

/**
 * Subclassing fixes the type argument to AnalyticsEventSink as a named type.
 */
class SearchActivityAnalyticsSinkTypeRef : o_2<AnalyticsEventSink>()
