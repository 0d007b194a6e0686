/*
 * Separate class from SessionBindingTypeToken, though both carry PlayIntegrityClient as their
 * argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import security.integrity.PlayIntegrityClient

class SessionTypeToken : TypeReference<PlayIntegrityClient>()
