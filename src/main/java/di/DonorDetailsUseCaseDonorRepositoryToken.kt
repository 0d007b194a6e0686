/*
 * Captures DonorRepository as a runtime type for DonorDetailsUseCaseProvider's container lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.DonorRepository
import org.kodein.type.TypeReference

class DonorDetailsUseCaseDonorRepositoryToken : TypeReference<DonorRepository>()
