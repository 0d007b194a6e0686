/*
 * Asks the activity's interactor for a share URL built from the package name and the donee id.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

class ShareLinkSuspend(
    private val activity: DoneeProfileActivity,
    private val packageName: String,
    private val doneeId: String,
) {
    suspend fun invoke() = activity.getShareUrlInteractor.getShareUrl(packageName, doneeId)
}
