/*
 * Kodein type reference capturing GetRecurringDonationUseCase so it can be looked up by type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.donation.usecase.GetRecurringDonationUseCase
import org.kodein.type.TypeReference

class GetRecurringDonationUseCaseToken : TypeReference<GetRecurringDonationUseCase>()
