/*
 * Captures ClearDonationUseCase as a Kodein type token through the TypeReference superclass
 * argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import app.donation.usecase.ClearDonationUseCase

class ClearDonationUseCaseToken : TypeReference<ClearDonationUseCase>()
