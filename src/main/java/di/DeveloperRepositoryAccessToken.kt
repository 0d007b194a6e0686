/*
 * Pins TypeReference to DeveloperRepositoryAccess so its superType reports that type at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.developer.DeveloperRepositoryAccess
import org.kodein.type.TypeReference

class DeveloperRepositoryAccessToken : TypeReference<DeveloperRepositoryAccess>()
