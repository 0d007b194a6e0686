/*
 * Captures GetMultipleAccountsInteractor as superType, read back through TypeReference's superType
 * property.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.GetMultipleAccountsInteractor
import org.kodein.type.TypeReference

internal class GetMultipleAccountsInteractorTypeToken : TypeReference<GetMultipleAccountsInteractor>()
