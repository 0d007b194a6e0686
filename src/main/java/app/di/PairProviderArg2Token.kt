@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.InteractorFacilitator
import org.kodein.type.TypeReference

/**
 * Captures InteractorFacilitator as superType for PairProvider's second dependency lookup.
 */
internal class PairProviderArg2Token : TypeReference<InteractorFacilitator>()
