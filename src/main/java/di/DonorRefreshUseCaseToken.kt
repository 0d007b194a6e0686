/*
 * Pins TypeReference to DonorRefreshUseCase so superType reports that type at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import org.kodein.type.TypeReference
import usecase.DonorRefreshUseCase

class DonorRefreshUseCaseToken : TypeReference<DonorRefreshUseCase>()
