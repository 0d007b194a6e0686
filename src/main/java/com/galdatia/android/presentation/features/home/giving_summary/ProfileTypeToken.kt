package com.galdatia.android.presentation.features.home.giving_summary

import Kc.o_2
import P3.Navigator

/**
 * Fixes the o_2 type argument to Navigator and adds no members.
 */
class ProfileTypeToken : o_2<Navigator>()
