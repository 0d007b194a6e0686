/*
 * Forwards the given value unchanged to OnboardingFlags.setCompleted.
 */
package app.donor.settings

import app.api.OnboardingFlags

internal class SessionFlagSetter(
    private val repository: OnboardingFlags
) {
    operator fun invoke(value: Boolean) {
        repository.setCompleted(value)
    }
}
