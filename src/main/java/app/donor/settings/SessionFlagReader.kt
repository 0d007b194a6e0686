/*
 * Exposes OnboardingFlags.isCompleted() as a no-argument call.
 */
package app.donor.settings

import app.api.OnboardingFlags

internal class SessionFlagReader(
    private val repository: OnboardingFlags
) {
    operator fun invoke(): Boolean = repository.isCompleted()
}
