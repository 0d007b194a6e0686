/*
 * Captures DonorSettingsUpdater as a Kodein type reference via its generic superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.donor.location.DonorSettingsUpdater
import org.kodein.type.TypeReference

internal class DonorSettingsUpdaterToken : TypeReference<DonorSettingsUpdater>()
