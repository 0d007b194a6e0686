/*
 * A type token whose captured generic argument is FlagEnabler; the suppressions lift TypeReference
 * visibility checks.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.giving.giftsummary

import org.kodein.type.TypeReference
import donation.settings.actions.FlagEnabler

class SettingsScopeTypeToken : TypeReference<FlagEnabler>()
