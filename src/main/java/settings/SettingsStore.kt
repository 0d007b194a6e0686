/*
 * Holds nullable developer settings that callers read and assign directly.
 */
package settings

import com.galdatia.android.domain.data.settings.DeveloperSettings

interface SettingsStore {
  var developerSettings: DeveloperSettings?
}
