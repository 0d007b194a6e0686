/*
 * Pins TypeReference to DonorLookupUseCase so superType reports that type at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import org.kodein.type.TypeReference
import usecase.DonorLookupUseCase

class DonorLookupUseCaseToken : TypeReference<DonorLookupUseCase>()
