package app.di

import Kc.o_2
import android.content.Context

/**
 * Keys the Context passed to PlayIntegrityClient inside sessionProvider.
 */
class SessionContextTypeToken : o_2<Context>()
