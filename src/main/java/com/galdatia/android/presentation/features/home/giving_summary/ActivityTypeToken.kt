@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.home.giving_summary

import org.kodein.type.TypeReference

/**
 * Fixes the TypeReference type argument to GivingSummaryActivity and adds no members.
 */
class ActivityTypeToken : TypeReference<GivingSummaryActivity>()
