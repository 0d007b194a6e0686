/*
 * Pins TypeReference to AddPaymentInstrumentUseCase so its superType reports that type at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import org.kodein.type.TypeReference
import app.payment.usecase.AddPaymentInstrumentUseCase

class AddPaymentInstrumentUseCaseToken : TypeReference<AddPaymentInstrumentUseCase>()
