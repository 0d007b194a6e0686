@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.InteractorFacilitator
import org.kodein.type.TypeReference

/**
 * Captures InteractorFacilitator as superType for TripleProvider's third dependency lookup.
 */
internal class TripleProviderArg3Token : TypeReference<InteractorFacilitator>()
