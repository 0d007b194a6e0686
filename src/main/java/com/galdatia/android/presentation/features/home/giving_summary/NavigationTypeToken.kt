package com.galdatia.android.presentation.features.home.giving_summary

import Kc.o_2
import app.usecase.screen.GetDonorHomeUseCase

/**
 * Fixes the o_2 type argument to GetDonorHomeUseCase and adds no members.
 */
class NavigationTypeToken : o_2<GetDonorHomeUseCase>()
