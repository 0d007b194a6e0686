/*
 * Kodein type token capturing LogoutUseCase through the superclass generic argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import app.auth.usecase.LogoutUseCase

class LogoutUseCaseToken : TypeReference<LogoutUseCase>()
