package app.di

import Kc.o_2
import android.content.Context

/**
 * Distinct from ContextBindingTypeToken and SessionContextTypeToken despite the same argument.
 */
class ContextTypeToken : o_2<Context>()
