package com.galdatia.android.presentation.features.home.giving_summary

import Kc.o_2
import B4.PostSendHistoryExportEmailInteractor

/**
 * Fixes the o_2 type argument to PostSendHistoryExportEmailInteractor and adds no members.
 */
class SurveyTypeToken : o_2<PostSendHistoryExportEmailInteractor>()
