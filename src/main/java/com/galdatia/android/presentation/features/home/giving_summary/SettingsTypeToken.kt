@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.home.giving_summary

import org.kodein.type.TypeReference
import errors.ErrorMessageProvider

/**
 * Fixes the TypeReference type argument to ErrorMessageProvider and adds no members.
 */
class SettingsTypeToken : TypeReference<ErrorMessageProvider>()
