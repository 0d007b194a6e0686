/*
 * Holds three Boolean flags, onboarding shown, notifications and location, each with a getter and
 * a setter.
 */
package app.api

interface FlagStore {
    fun isOnboardingShown(): Boolean
    fun setOnboardingShown(shown: Boolean)

    fun isNotificationsEnabled(): Boolean
    fun setNotificationsEnabled(enabled: Boolean)

    fun isLocationEnabled(): Boolean
    fun setLocationEnabled(enabled: Boolean)
}
