/*
 * Fixes SharedPreferences as the TypeReference argument, which reflection can recover at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import android.content.SharedPreferences

class PreferencesBindingTypeToken : TypeReference<SharedPreferences>()
