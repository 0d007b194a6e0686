/*
 * Captures RemoteAuthGoogleUseCase as a Kodein type token through the superclass argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import app.auth.usecase.RemoteAuthGoogleUseCase

class RemoteAuthGoogleUseCaseToken : TypeReference<RemoteAuthGoogleUseCase>()
