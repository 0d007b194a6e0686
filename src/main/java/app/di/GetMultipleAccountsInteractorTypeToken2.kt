/*
 * Captures GetMultipleAccountsInteractor as superType, the same type recorded by
 * GetMultipleAccountsInteractorTypeToken.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.GetMultipleAccountsInteractor
import org.kodein.type.TypeReference

internal class GetMultipleAccountsInteractorTypeToken2 : TypeReference<GetMultipleAccountsInteractor>()
