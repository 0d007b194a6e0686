package app.di

import Kc.o_2
import android.content.SharedPreferences

/**
 * The subclass keeps SharedPreferences as its superclass type argument at runtime.
 */
class SharedPreferencesTypeToken : o_2<SharedPreferences>()
