/*
 * Captures DonorRepository as the lookup type for DonorLoaderProvider's repository dependency.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonorRepository
import org.kodein.type.TypeReference

internal class DonorLoaderRepositoryToken : TypeReference<DonorRepository>()
