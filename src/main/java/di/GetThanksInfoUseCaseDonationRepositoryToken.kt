/*
 * Captures DonationRepository as a runtime type for GetThanksInfoUseCaseProvider's second lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.DonationRepository
import org.kodein.type.TypeReference

class GetThanksInfoUseCaseDonationRepositoryToken : TypeReference<DonationRepository>()
