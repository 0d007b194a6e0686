/*
 * Captures DonorRepository as a runtime type for DonorProfileUseCaseProvider's container lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.DonorRepository
import org.kodein.type.TypeReference

class DonorProfileUseCaseDonorRepositoryToken : TypeReference<DonorRepository>()
