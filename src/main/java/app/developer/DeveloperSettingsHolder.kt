/*
 * Keeps a SettingsStore in a private field but exposes no members.
 */
package app.developer

import settings.SettingsStore

class DeveloperSettingsHolder(private val vault: SettingsStore) {
}
