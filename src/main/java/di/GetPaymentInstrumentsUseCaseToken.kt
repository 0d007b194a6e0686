/*
 * Pins TypeReference to GetPaymentInstrumentsUseCase so its superType reports that type at
 * runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import org.kodein.type.TypeReference
import app.payment.usecase.GetPaymentInstrumentsUseCase

class GetPaymentInstrumentsUseCaseToken : TypeReference<GetPaymentInstrumentsUseCase>()
