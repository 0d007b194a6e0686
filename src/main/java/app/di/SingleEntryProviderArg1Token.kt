@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonationRepository
import org.kodein.type.TypeReference

/**
 * Captures DonationRepository as superType for SingleEntryProvider's first dependency lookup.
 */
internal class SingleEntryProviderArg1Token : TypeReference<DonationRepository>()
