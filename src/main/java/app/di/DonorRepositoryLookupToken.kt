/*
 * Captures DonorRepository, the same type key the donor holder providers' tokens also produce.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonorRepository
import org.kodein.type.TypeReference

internal class DonorRepositoryLookupToken : TypeReference<DonorRepository>()
