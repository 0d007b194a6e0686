/*
 * Pins TypeReference to DonorRepository so superType reports that type at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.DonorRepository
import org.kodein.type.TypeReference

class DonorRepositoryDependencyToken : TypeReference<DonorRepository>()
