/*
 * Captures DoneeApi as the runtime type for GetDonorHomeUseCaseMultiton's second lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.DoneeApi
import org.kodein.type.TypeReference

class GetDonorHomeUseCaseDoneeApiToken : TypeReference<DoneeApi>()
