package com.galdatia.android.presentation.features.home.giving_summary

import Kc.o_2
import app.usecase.screen.GetEngagementHomeUseCase

/**
 * Fixes the o_2 type argument to GetEngagementHomeUseCase and adds no members.
 */
class DonationTypeToken : o_2<GetEngagementHomeUseCase>()
