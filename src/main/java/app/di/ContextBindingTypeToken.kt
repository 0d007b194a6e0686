/*
 * A Context type token: the subclass keeps Context past generic erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import android.content.Context

class ContextBindingTypeToken : TypeReference<Context>()
