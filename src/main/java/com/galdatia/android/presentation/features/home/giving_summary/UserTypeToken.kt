package com.galdatia.android.presentation.features.home.giving_summary

import Kc.o_2
import i4.User

/**
 * Fixes the o_2 type argument to User and adds no members.
 */
class UserTypeToken : o_2<User>()
