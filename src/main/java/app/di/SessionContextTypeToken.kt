/*
 * Captures Context as the superclass type argument, which can be read at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import android.content.Context

class SessionContextTypeToken : TypeReference<Context>()
