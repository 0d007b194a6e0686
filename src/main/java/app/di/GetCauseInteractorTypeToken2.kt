/*
 * Captures GetCauseInteractor as superType, the same type GetCauseInteractorTypeToken records.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.GetCauseInteractor
import org.kodein.type.TypeReference

internal class GetCauseInteractorTypeToken2 : TypeReference<GetCauseInteractor>()
