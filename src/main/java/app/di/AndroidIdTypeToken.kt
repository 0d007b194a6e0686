/*
 * Captures String as this subclass's generic supertype, which reflection can read at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference

class AndroidIdTypeToken : TypeReference<String>()
