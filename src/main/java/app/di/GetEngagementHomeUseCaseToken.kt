/*
 * Captures GetEngagementHomeUseCase as a Kodein type reference, read through superType when
 * resolving.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.usecase.screen.GetEngagementHomeUseCase
import org.kodein.type.TypeReference

internal class GetEngagementHomeUseCaseToken : TypeReference<GetEngagementHomeUseCase>()
