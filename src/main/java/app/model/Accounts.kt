/*
 * Groups a user's account sign-in types with merge-request and donation-count flags.
 */
package app.model

import com.galdatia.android.domain.data.type.AccountSignInType

data class Accounts(
    val signInTypes: List<AccountSignInType>,
    val mergeRequestSubmitted: Boolean,
    val hasLessThanThreeDonations: Boolean
)
