/*
 * Separate class from PreferencesBindingTypeToken, yet it has the same SharedPreferences argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import android.content.SharedPreferences

class SharedPreferencesTypeToken : TypeReference<SharedPreferences>()
