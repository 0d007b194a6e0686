/*
 * Pins TypeReference to GetDonationReceiptUseCase so its superType reports that type at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.donation.usecase.GetDonationReceiptUseCase
import org.kodein.type.TypeReference

class GetDonationReceiptUseCaseToken : TypeReference<GetDonationReceiptUseCase>()
