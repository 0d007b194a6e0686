package com.galdatia.android.presentation.features.home.giving_summary

import Kc.o_2
import i4.PaymentMethod

/**
 * Fixes the o_2 type argument to PaymentMethod and adds no members.
 */
class PaymentTypeToken : o_2<PaymentMethod>()
