package com.galdatia.android.presentation.features.home.giving_summary

import Kc.o_2
import app.usecase.screen.GetYourGivingBadgesUseCase

/**
 * Fixes the o_2 type argument to GetYourGivingBadgesUseCase and adds no members.
 */
class DoneeTypeToken : o_2<GetYourGivingBadgesUseCase>()
