/*
 * Separate class from ContextBindingTypeToken, with the same Context type argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import android.content.Context

class ContextTypeToken : TypeReference<Context>()
