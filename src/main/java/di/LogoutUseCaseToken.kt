/*
 * Pins TypeReference to LogoutUseCase so superType reports that type at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.auth.usecase.LogoutUseCase
import org.kodein.type.TypeReference

class LogoutUseCaseToken : TypeReference<LogoutUseCase>()
