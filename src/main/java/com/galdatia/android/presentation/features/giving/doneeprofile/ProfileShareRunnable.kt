package com.galdatia.android.presentation.features.giving.doneeprofile

/**
 * Represents a runnable for sharing a donee's profile
 *
 * @param activity Activity.
 * @param doneeProfile Donee profile.
 */
class ProfileShareRunnable(
    private val activity: DoneeProfileActivity,
    private val doneeProfile: DoneeProfile
) : () -> Unit {

    /**
     * city and state are force-unwrapped, so invoking with either null throws
     * NullPointerException; callers must ensure both are set.
     */
    override fun invoke() = doneeProfile.run {
        activity.navigationManager.showEditCard(
            name,
            city!!,
            state!!,
            activity
        )
    }
}
