package app.di

import Kc.o_2
import android.content.Context

/**
 * Used as the first token of the applicationContext entry in ApplicationModule.
 */
class ContextBindingTypeToken : o_2<Context>()
