/*
 * Kodein type token capturing GoogleAccountUseCase through the superclass generic argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import app.auth.usecase.GoogleAccountUseCase

class GoogleAccountUseCaseToken : TypeReference<GoogleAccountUseCase>()
