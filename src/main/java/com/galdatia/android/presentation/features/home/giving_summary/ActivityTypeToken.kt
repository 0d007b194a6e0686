package com.galdatia.android.presentation.features.home.giving_summary

import Kc.o_2

/**
 * Fixes the o_2 type argument to GivingSummaryActivity and adds no members.
 */
class ActivityTypeToken : o_2<GivingSummaryActivity>()
