package com.galdatia.android.presentation.features.home.giving_summary

import Kc.o_2
import P4.ErrorMessageProvider

/**
 * Fixes the o_2 type argument to ErrorMessageProvider and adds no members.
 */
class SettingsTypeToken : o_2<ErrorMessageProvider>()
