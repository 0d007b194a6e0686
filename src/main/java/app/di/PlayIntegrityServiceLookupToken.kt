/*
 * Captures PlayIntegrityService as a Kodein type reference via its generic superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.integrity.PlayIntegrityService
import org.kodein.type.TypeReference

internal class PlayIntegrityServiceLookupToken : TypeReference<PlayIntegrityService>()
