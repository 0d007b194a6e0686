/*
 * Reads three string resources from the activity, fills the subject with the donee's name and the
 * message with the name and a URL, then hands these to the navigation manager's address picker.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import com.galdatia.android.R

/**
 * Represents a coroutine of sharing a message
 *
 * @param activity Activity.
 * @param doneeName Donee's name.
 */
class ShareMessageCoroutine(
    private val activity: DoneeProfileActivity,
    private val doneeName: String
) {

    /**
     * Declared suspend and as the invoke operator, so callers run it as shareMessageCoroutine(url)
     * from a coroutine; url is passed as the format argument after doneeName.
     */
    suspend operator fun invoke(url: String) {
        activity.navigationManager.showAddressPicker(
            activity,
            activity.resources.getString(R.string.drg_donor_donee_share_header_text),
            String.format(activity.resources.getString(R.string.drg_donor_donee_share_message_subject_text), doneeName),
            String.format(activity.resources.getString(R.string.drg_donor_donee_share_message_text), doneeName, url)
        )
    }
}
