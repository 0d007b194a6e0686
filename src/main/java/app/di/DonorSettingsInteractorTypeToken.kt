/*
 * Subclassing TypeReference records DonorSettingsInteractor as superType for Kodein type lookups
 * at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.DonorSettingsInteractor
import org.kodein.type.TypeReference

internal class DonorSettingsInteractorTypeToken : TypeReference<DonorSettingsInteractor>()
