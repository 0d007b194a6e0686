@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonorRepository
import org.kodein.type.TypeReference

/**
 * Captures DonorRepository as superType for PostDoneeInvitationProvider's first constructor
 * lookup.
 */
internal class PostDoneeInvitationProviderArg1Token : TypeReference<DonorRepository>()
