@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.donor.DonorStore
import org.kodein.type.TypeReference

/**
 * Type token used to resolve [DonorStore] instances.
 */
internal object StoreTypeToken : TypeReference<DonorStore>()
