@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DoneeApi
import org.kodein.type.TypeReference

/**
 * Captures DoneeApi as superType for PostDoneeInvitationProvider's second lookup.
 */
internal class PostDoneeInvitationProviderArg2Token : TypeReference<DoneeApi>()
