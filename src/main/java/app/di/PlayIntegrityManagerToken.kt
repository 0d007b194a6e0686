/*
 * Kodein type token capturing PlayIntegrityManager through the superclass generic argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import app.integrity.PlayIntegrityManager

class PlayIntegrityManagerToken : TypeReference<PlayIntegrityManager>()
