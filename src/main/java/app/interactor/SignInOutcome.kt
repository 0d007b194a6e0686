/*
 * Sign-in states, each tagged with a fixed integer kind; only DuplicateAccounts carries data.
 */
package app.interactor

import com.galdatia.android.domain.data.type.AccountSignInType

sealed class SignInOutcome(val kind: Int) {
    object Idle : SignInOutcome(0)
    object Loading : SignInOutcome(1)
    object Failure : SignInOutcome(2)
    data class DuplicateAccounts(val signInTypes: List<AccountSignInType>) : SignInOutcome(3)
}
