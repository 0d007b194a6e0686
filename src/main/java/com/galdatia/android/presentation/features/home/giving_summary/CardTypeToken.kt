package com.galdatia.android.presentation.features.home.giving_summary

import Kc.o_2
import i4.Card

/**
 * Fixes the o_2 type argument to Card and adds no members.
 */
class CardTypeToken : o_2<Card>()
