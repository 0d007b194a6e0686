package com.galdatia.android.presentation.features.giving.doneeprofile

/**
 * Represents a runnable of a action button on the donee profile screen
 *
 * @param activity Activity.
 * @param donee Donee.
 */
class ProfileActionRunnable(
    private val activity: DoneeProfileActivity,
    private val donee: DoneeProfile
) : () -> Unit {

    override fun invoke() {
        // Uses the profile given at construction; a changed profile needs a new runnable.
        activity.navigationManager.showWebPage(activity, donee.id)
    }
}
