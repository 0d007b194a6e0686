@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonorRepository
import org.kodein.type.TypeReference

/**
 * Captures DonorRepository as superType for TripleProvider's first dependency lookup.
 */
internal class TripleProviderArg1Token : TypeReference<DonorRepository>()
