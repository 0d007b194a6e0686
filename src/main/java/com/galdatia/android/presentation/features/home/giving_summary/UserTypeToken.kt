@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.home.giving_summary

import org.kodein.type.TypeReference
import i4.User

/**
 * Fixes the TypeReference type argument to User and adds no members.
 */
class UserTypeToken : TypeReference<User>()
