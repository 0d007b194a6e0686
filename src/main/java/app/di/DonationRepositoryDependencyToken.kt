/*
 * Kodein type reference capturing DonationRepository as a type key for lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonationRepository
import org.kodein.type.TypeReference

class DonationRepositoryDependencyToken : TypeReference<DonationRepository>()
