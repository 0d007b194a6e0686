/*
 * Captures GetCauseInteractor as superType so Kodein can build a type token from it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.GetCauseInteractor
import org.kodein.type.TypeReference

internal class GetCauseInteractorTypeToken : TypeReference<GetCauseInteractor>()
