/*
 * Pins TypeReference to PlayIntegrityManager so superType reports that type at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.integrity.PlayIntegrityManager
import org.kodein.type.TypeReference

class PlayIntegrityManagerToken : TypeReference<PlayIntegrityManager>()
