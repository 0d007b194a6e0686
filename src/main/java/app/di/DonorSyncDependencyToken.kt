/*
 * Kodein type reference capturing DonorSync as a runtime type key.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonorSync
import org.kodein.type.TypeReference

class DonorSyncDependencyToken : TypeReference<DonorSync>()
