/*
 * Holds String as the generic supertype argument, which survives erasure through the subclass
 * signature.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference

class BuildEnvironmentTypeToken : TypeReference<String>()
