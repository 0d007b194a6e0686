package com.galdatia.android.presentation.features.home.giving_summary

import Kc.o_2
import B4.GetIsAuthenticatedInteractor

/**
 * Fixes the o_2 type argument to GetIsAuthenticatedInteractor and adds no members.
 */
class ChoiceTypeToken : o_2<GetIsAuthenticatedInteractor>()
