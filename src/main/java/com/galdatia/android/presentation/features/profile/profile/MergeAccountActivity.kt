/*
 * Shows the screen that offers to merge several sign-in accounts and reacts to its four buttons.
 * The launching intent carries the account sign-in types. onCreate inflates the layout, wires the
 * content view's callbacks, then picks the icon and message from those types. Declining for good
 * stores a shared-preference flag and returns a canceled result. A merge request runs through the
 * interactor, and once it answers, this screen closes and the navigation manager receives the
 * answer.
 */
package com.galdatia.android.presentation.features.profile.profile

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import app.interactor.PostAccountMergeRequestInteractor
import com.galdatia.android.R
import com.galdatia.android.domain.data.type.AccountSignInType
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.profile.AccountNavigationManager
import org.kodein.di.instance
import java.io.Serializable

class MergeAccountActivity : KtAndroidActivity() {

    private val navigationManager: AccountNavigationManager by instance()
    private val postAccountMergeRequestInteractor: PostAccountMergeRequestInteractor by instance()
    private val sharedPreferences: SharedPreferences by instance()
    private val contentView by lazyFindView<MergeAccountContentView>(R.id.merge_account_content_view)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_merge_account)
        contentView.onBackNavigationClick = ::finish
        contentView.onAskMeAgainButtonClick = ::finish
        // Stores the opt-out flag with apply, then returns a canceled result whose extra tells the
        // caller to hide the duplicate account prompt.
        contentView.onDontAskAgainButtonClick = {
            val prefsEditor = sharedPreferences.edit()
            prefsEditor.putBoolean("shared_pref_merge_account_dont_ask_again", true).apply()

            setResult(RESULT_CANCELED, Intent(this@MergeAccountActivity, MergeAccountActivity::class.java)
                .putExtra("show_duplicate_acccount_cta", false))
            finish()
        }

        contentView.onMergeRequestButtonClick = {

            runInteraction({ postAccountMergeRequestInteractor.postMergeRequest() }) {
                // A null or empty error message counts as success. Only then is an OK result set,
                // asking the caller to show merge notifications and hide the duplicate account
                // prompt.
                val errorMessage = it.errorMessage
                if (errorMessage.isNullOrEmpty()) {
                    finishAsOk(Intent()
                        .putExtra("show_merge_request_notifications", true)
                        .putExtra("show_duplicate_acccount_cta", false))
                }
                finish()
                // Runs on both success and failure, so the navigation manager receives the
                // interactor's result either way, error message included.
                navigationManager.showMergeRequestReceived(this@MergeAccountActivity, it)
            }
        }
        configureAccountTypes()
    }

    private fun configureAccountTypes() {
        val accountSignInTypes = intent.getSerializableExtra("account_sign_in_types") as List<AccountSignInType>
        val hasFacebook = accountSignInTypes.contains(AccountSignInType.FACEBOOK)
        val hasEmail = accountSignInTypes.contains(AccountSignInType.EMAIL)
        val hasApple = accountSignInTypes.contains(AccountSignInType.APPLE)

        // Order matters here: all three types are tested first, because each two-type check would
        // also match that case. Any other combination, such as Apple with e-mail or a single type,
        // falls to the last branch.
        if (hasApple && hasFacebook && hasEmail) {
            contentView.setAccountTypesIcon(R.drawable.ic_merge_account_apple_facebook_email)
            contentView.setAccountTypesMessage(getString(R.string.merge_account_all_types_message))
        } else if (hasFacebook && hasEmail) {
            contentView.setAccountTypesIcon(R.drawable.ic_merge_account_facebook_email)
            contentView.setAccountTypesMessage(getString(R.string.merge_account_two_types_message, "e-mail", "Facebook"))
        } else if (hasFacebook && hasApple) {
            contentView.setAccountTypesIcon(R.drawable.ic_merge_account_apple_facebook)
            contentView.setAccountTypesMessage(getString(R.string.merge_account_two_types_message, "Apple", "Facebook"))
        } else {
            contentView.setAccountTypesIcon(R.drawable.ic_merge_account_apple_email)
            contentView.setAccountTypesMessage(getString(R.string.merge_account_two_types_message, "e-mail", "Apple"))
        }
    }

    companion object Launcher {
        fun createIntent(from: Context, accountSignTypes: List<AccountSignInType>): Intent {
            return Intent(from, MergeAccountActivity::class.java)
                .putExtra("account_sign_in_types", accountSignTypes as Serializable)
        }
    }
}
