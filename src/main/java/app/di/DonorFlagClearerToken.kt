/*
 * Kodein type reference capturing DonorFlagClearer as a runtime type key.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import donation.settings.actions.DonorFlagClearer
import org.kodein.type.TypeReference

class DonorFlagClearerToken : TypeReference<DonorFlagClearer>()
