@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.SocialProofInfoInteractor
import org.kodein.type.TypeReference

/**
 * Captures SocialProofInfoInteractor as superType so a Kodein type token can be built from it.
 */
internal class SocialProofInfoInteractorTypeToken : TypeReference<SocialProofInfoInteractor>()
