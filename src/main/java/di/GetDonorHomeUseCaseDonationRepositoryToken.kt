/*
 * Captures DonationRepository as the runtime type for GetDonorHomeUseCaseMultiton's third lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.DonationRepository
import org.kodein.type.TypeReference

class GetDonorHomeUseCaseDonationRepositoryToken : TypeReference<DonationRepository>()
