/*
 * Captures SetPreferredPaymentInstrumentUseCase as a Kodein type token through the TypeReference
 * superclass generic argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import app.payment.usecase.SetPreferredPaymentInstrumentUseCase

class SetPreferredPaymentInstrumentUseCaseToken : TypeReference<SetPreferredPaymentInstrumentUseCase>()
