/*
 * Captures GetDonationReceiptUseCase as a Kodein type token through the superclass argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import app.donation.usecase.GetDonationReceiptUseCase

class GetDonationReceiptUseCaseToken : TypeReference<GetDonationReceiptUseCase>()
