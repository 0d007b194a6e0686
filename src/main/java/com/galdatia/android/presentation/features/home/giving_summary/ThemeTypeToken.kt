package com.galdatia.android.presentation.features.home.giving_summary

import Kc.o_2
import i4.Theme

/**
 * Fixes the o_2 type argument to Theme and adds no members.
 */
class ThemeTypeToken : o_2<Theme>()
