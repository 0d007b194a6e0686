/*
 * Pins TypeReference to GetRecurringDonationUseCase so its superType reports that type at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.donation.usecase.GetRecurringDonationUseCase
import org.kodein.type.TypeReference

class GetRecurringDonationUseCaseToken : TypeReference<GetRecurringDonationUseCase>()
