/*
 * Captures InteractorFacilitator as superType for VersionNameProvider's second dependency lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.InteractorFacilitator
import org.kodein.type.TypeReference

internal class VersionNameProviderArg2Token : TypeReference<InteractorFacilitator>()
