/*
 * Captures GetIsAuthenticatedInteractor as superType; TripleProvider constructs instances of this
 * same type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.GetIsAuthenticatedInteractor
import org.kodein.type.TypeReference

internal class GetIsAuthenticatedInteractorTypeToken : TypeReference<GetIsAuthenticatedInteractor>()
