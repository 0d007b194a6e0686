/*
 * Captures GetLoginTypesByEmailInteractor as superType, giving Kodein its exact type at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.GetLoginTypesByEmailInteractor
import org.kodein.type.TypeReference

internal class GetLoginTypesByEmailInteractorTypeToken : TypeReference<GetLoginTypesByEmailInteractor>()
