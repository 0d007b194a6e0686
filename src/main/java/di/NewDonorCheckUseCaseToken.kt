/*
 * Pins TypeReference to NewDonorCheckUseCase so superType reports that type at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.auth.usecase.NewDonorCheckUseCase
import org.kodein.type.TypeReference

class NewDonorCheckUseCaseToken : TypeReference<NewDonorCheckUseCase>()
