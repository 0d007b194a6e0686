@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.SocialProofInfoInteractor
import org.kodein.type.TypeReference

/**
 * Captures SocialProofInfoInteractor as superType, identical in type to
 * SocialProofInfoInteractorTypeToken's capture.
 */
internal class SocialProofInfoInteractorTypeToken2 : TypeReference<SocialProofInfoInteractor>()
