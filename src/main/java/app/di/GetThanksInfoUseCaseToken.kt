/*
 * Captures GetThanksInfoUseCase as a Kodein type reference via its generic superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.usecase.screen.GetThanksInfoUseCase
import org.kodein.type.TypeReference

internal class GetThanksInfoUseCaseToken : TypeReference<GetThanksInfoUseCase>()
