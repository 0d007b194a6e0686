@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.home.giving_summary

import org.kodein.type.TypeReference
import i4.SurveyRepository

/**
 * Fixes the TypeReference type argument to SurveyRepository and adds no members.
 */
class RecurringTypeToken : TypeReference<SurveyRepository>()
