package com.galdatia.android.presentation.features.home.giving_summary

import Kc.o_2
import i4.SurveyRepository

/**
 * Fixes the o_2 type argument to SurveyRepository and adds no members.
 */
class RecurringTypeToken : o_2<SurveyRepository>()
