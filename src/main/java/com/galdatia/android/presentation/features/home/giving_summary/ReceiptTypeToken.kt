package com.galdatia.android.presentation.features.home.giving_summary

import Kc.o_2
import app.usecase.screen.GetGivingSummaryInfoUseCase

/**
 * Fixes the o_2 type argument to GetGivingSummaryInfoUseCase and adds no members.
 */
class ReceiptTypeToken : o_2<GetGivingSummaryInfoUseCase>()
