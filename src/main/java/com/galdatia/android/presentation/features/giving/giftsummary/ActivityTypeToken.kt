/*
 * Subclassing TypeReference records GiftSummaryActivity as the generic argument, which stays
 * readable at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.giving.giftsummary

import org.kodein.type.TypeReference

class ActivityTypeToken : TypeReference<GiftSummaryActivity>()
