/*
 * Takes an entered email string and starts FacebookLoginCallback's login using the stored user id
 * and token plus that address.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import com.galdatia.android.model.valueobjects.EmailAddress

class EmailValidatedCallback(
    private val activity: GiftSummaryActivity,
    private val facebookUserId: String,
    private val facebookToken: String
) : (String) -> Unit {
    override fun invoke(it: String) {
        // createOrThrow is evaluated before startLogin runs, so a rejected address throws and no
        // login begins.
        FacebookLoginCallback.startLogin(
            activity = activity,
            facebookId = facebookUserId,
            facebookToken = facebookToken,
            emailAddress = EmailAddress.createOrThrow(it)
        )
    }
}
