package app.di

import app.auth.usecase.GoogleSignOutUseCase
import org.kodein.type.TypeReference

/**
 * Exists only so superType yields GoogleSignOutUseCase as a Kodein lookup key.
 */
internal class GoogleSignOutUseCaseToken : TypeReference<GoogleSignOutUseCase>()
