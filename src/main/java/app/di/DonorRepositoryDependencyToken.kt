/*
 * Kodein type reference capturing DonorRepository as a runtime type key.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonorRepository
import org.kodein.type.TypeReference

class DonorRepositoryDependencyToken : TypeReference<DonorRepository>()
