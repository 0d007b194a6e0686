/*
 * Pins TypeReference to SessionSettingsClearer so its superType reports that type at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import donation.settings.actions.SessionSettingsClearer
import org.kodein.type.TypeReference

class SessionSettingsClearerToken : TypeReference<SessionSettingsClearer>()
