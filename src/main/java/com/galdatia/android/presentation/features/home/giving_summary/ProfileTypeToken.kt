@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.home.giving_summary

import org.kodein.type.TypeReference
import app.navigation.Navigator

/**
 * Fixes the TypeReference type argument to Navigator and adds no members.
 */
class ProfileTypeToken : TypeReference<Navigator>()
