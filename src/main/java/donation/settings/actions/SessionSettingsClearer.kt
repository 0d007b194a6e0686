/*
 * Delegates session clearing to OnboardingFlags.clear with no extra steps.
 */
package donation.settings.actions

import app.api.OnboardingFlags

class SessionSettingsClearer(private val sessionSettings: OnboardingFlags) {

    fun clearSession() {
        sessionSettings.clear()
    }
}
