package app.di

import app.auth.usecase.GoogleAccountUseCase
import org.kodein.type.TypeReference

/**
 * Exists only so superType yields GoogleAccountUseCase as a Kodein lookup key.
 */
internal class GoogleAccountUseCaseToken : TypeReference<GoogleAccountUseCase>()
