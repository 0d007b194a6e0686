/*
 * Captures DonorRepository as a runtime type for GetEngagementHomeUseCaseProvider's container
 * lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.DonorRepository
import org.kodein.type.TypeReference

class GetEngagementHomeUseCaseDonorRepositoryToken : TypeReference<DonorRepository>()
