/*
 * Kodein type token for DonorRepository, declared under the location prompt's name.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import app.api.DonorRepository

class LocationPromptDonorRepositoryToken : TypeReference<DonorRepository>()
