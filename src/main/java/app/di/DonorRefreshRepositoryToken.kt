/*
 * Captures DonorRepository as the lookup type used by DonorRefreshHolderProvider.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonorRepository
import org.kodein.type.TypeReference

internal class DonorRefreshRepositoryToken : TypeReference<DonorRepository>()
