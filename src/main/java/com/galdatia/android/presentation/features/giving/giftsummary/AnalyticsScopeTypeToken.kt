/*
 * A type token whose captured generic argument is Navigator; the suppressions lift TypeReference
 * visibility checks.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.giving.giftsummary

import org.kodein.type.TypeReference
import app.navigation.Navigator

class AnalyticsScopeTypeToken : TypeReference<Navigator>()
