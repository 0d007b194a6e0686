/*
 * Separate class from BuildDebugBindingTypeToken, though both carry Boolean as their argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference

class BuildDebugTypeToken : TypeReference<Boolean>()
