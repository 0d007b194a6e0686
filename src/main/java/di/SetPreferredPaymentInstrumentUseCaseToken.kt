/*
 * Pins TypeReference to SetPreferredPaymentInstrumentUseCase so its superType reports that type at
 * runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import org.kodein.type.TypeReference
import app.payment.usecase.SetPreferredPaymentInstrumentUseCase

class SetPreferredPaymentInstrumentUseCaseToken : TypeReference<SetPreferredPaymentInstrumentUseCase>()
