package app.di

import Kc.o_2
import android.content.SharedPreferences

/**
 * Paired with SharedPreferencesTypeToken for the MODE_PRIVATE preferences entry.
 */
class PreferencesBindingTypeToken : o_2<SharedPreferences>()
