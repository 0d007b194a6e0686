package com.galdatia.android.presentation.features.home.giving_summary

import Kc.o_2
import i4.Wrapper

/**
 * Fixes the o_2 type argument to Wrapper and adds no members.
 */
class WrapperTypeToken : o_2<Wrapper>()
