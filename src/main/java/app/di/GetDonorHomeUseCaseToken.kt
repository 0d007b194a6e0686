/*
 * Kodein type reference capturing GetDonorHomeUseCase as a runtime type key.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.usecase.screen.GetDonorHomeUseCase
import org.kodein.type.TypeReference

class GetDonorHomeUseCaseToken : TypeReference<GetDonorHomeUseCase>()
