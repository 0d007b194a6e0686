@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.InteractorFacilitator
import org.kodein.type.TypeReference

/**
 * Captures InteractorFacilitator as superType for QuadProvider's fourth and last lookup.
 */
internal class QuadProviderArg4Token : TypeReference<InteractorFacilitator>()
