/*
 * A PlayIntegrityClient type token whose argument survives erasure through the subclass signature.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import security.integrity.PlayIntegrityClient

class SessionBindingTypeToken : TypeReference<PlayIntegrityClient>()
