/*
 * Captures DonorRepository as the runtime type for GetDonorHomeUseCaseMultiton's first lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.DonorRepository
import org.kodein.type.TypeReference

class GetDonorHomeUseCaseDonorRepositoryToken : TypeReference<DonorRepository>()
