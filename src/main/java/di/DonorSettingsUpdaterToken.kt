/*
 * Pins TypeReference to DonorSettingsUpdater so superType reports that type at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.donor.location.DonorSettingsUpdater
import org.kodein.type.TypeReference

class DonorSettingsUpdaterToken : TypeReference<DonorSettingsUpdater>()
