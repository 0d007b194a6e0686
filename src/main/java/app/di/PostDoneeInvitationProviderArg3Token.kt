@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.InteractorFacilitator
import org.kodein.type.TypeReference

/**
 * Captures InteractorFacilitator as superType for PostDoneeInvitationProvider's third, final
 * lookup.
 */
internal class PostDoneeInvitationProviderArg3Token : TypeReference<InteractorFacilitator>()
