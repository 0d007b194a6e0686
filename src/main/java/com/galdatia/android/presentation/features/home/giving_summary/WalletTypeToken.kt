package com.galdatia.android.presentation.features.home.giving_summary

import Kc.o_2
import i4.Wallet

/**
 * Fixes the o_2 type argument to Wallet and adds no members.
 */
class WalletTypeToken : o_2<Wallet>()
