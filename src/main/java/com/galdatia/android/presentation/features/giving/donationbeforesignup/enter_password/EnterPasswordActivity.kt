/*
 * Collects a password and, when Next is tapped, creates an email account. The email comes from the
 * cache's paymentToken and the name from cached payment account data. The IS_NEW_USER_FLOW extra
 * picks the path: the new-user path validates the name and email into value objects and calls
 * post, while the other path calls postWithAddress with the pending gift's billing address. Extras
 * are written by createIntent and read lazily. The cache must already hold the token and account
 * data, or requireNotNull throws when Next is tapped.
 */
package com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_password

import analytics.AnalyticsEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.galdatia.android.R
import com.galdatia.android.base.navigation.NavigationManager
import garvivo.state.GarviVoStore as GarviVoCache
import app.analytics.PostUserProfileToAnalyticsUseCase
import app.interactor.PostEmailJoinInteractor
import com.galdatia.android.model.valueobjects.EmailAddress
import com.galdatia.android.model.valueobjects.PersonName
import com.galdatia.android.presentation.base.KtAndroidActivity
import org.kodein.di.instance

class EnterPasswordActivity : KtAndroidActivity() {

    private val contentView: EnterPasswordContentView by lazyFindView(R.id.main_view)
    private val navigationManager: NavigationManager by instance()
    private val postUserProfileToAnalyticsUseCase: PostUserProfileToAnalyticsUseCase by instance()
    private val postEmailJoinInteractor: PostEmailJoinInteractor by instance()
    private val garviVoCache: GarviVoCache by instance()
    /**
     * Defaults to false when the extra is absent, so the address-based path is taken.
     */
    private val isNewUserFlow by lazy {
        intent.getBooleanExtra(
            "IS_NEW_USER_FLOW",
            false
        )

    }
    /**
     * Defaults to true when the extra is absent.
     */
    private val shouldReturnToHome by lazy {
        intent.getBooleanExtra(
            "SHOULD_RETURN_TO_HOME",
            true
        )

    }

    companion object {
        /**
         * The extra keys must match those read at the lazy properties, and these defaults mirror
         * the read defaults, so a call with no flags behaves like an intent without extras.
         */
        fun createIntent(
            from: Activity,
            isNewUserFlow: Boolean = false,
            shouldReturnToHome: Boolean = true
        ): Intent {
            return Intent(from, EnterPasswordActivity::class.java)
                .putExtra("IS_NEW_USER_FLOW", isNewUserFlow)
                .putExtra("SHOULD_RETURN_TO_HOME", shouldReturnToHome)
        }
    }

    override fun attachBaseContext(baseContext: Context?) {
        super.attachBaseContext(baseContext)
        // Cap the font scale at 1.3x
        val override = Configuration(baseContext?.resources?.configuration)
        if (override.fontScale > 1.3f) {
            override.fontScale = 1.3f
        }
        applyOverrideConfiguration(override)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_password)
        contentView.setLegaleseMode(true)

        contentView.onBackNavigation = {
            finish()
        }

        // The tap event is posted before any requireNotNull check, so it is recorded even if the
        // lookup then throws.
        contentView.nextListener = { password ->
            postAnalyticsEvent(AnalyticsEvent.EnterPasswordNextTapped)
            val email = requireNotNull(garviVoCache.paymentToken)
            if (isNewUserFlow) {
                // Prefers the pending gift's account name and falls back to the top-level
                // pendingPaymentAccount. It throws IllegalArgumentException only when both are
                // null.
                val cardHolderName = requireNotNull(
                    garviVoCache
                        .pendingGift

                        ?.pendingPaymentAccount
                        ?.cardHolderName
                        ?: garviVoCache
                            .pendingPaymentAccount
                            ?.cardHolderName
                )

                // createOrThrow validates the name and email inside the interaction. The loading
                // state set in onStart is undone by enableNext in onComplete.
                runInteraction(
                    interactorMethod = {
                        postEmailJoinInteractor.post(
                            PersonName.createOrThrow(
                                cardHolderName
                            ),
                            EmailAddress.createOrThrow(email),
                            password
                        )
                    },
                    onStart = {
                        contentView.showLoading()
                    },
                    onComplete = {
                        contentView.enableNext()
                    },
                    onSuccess = {
                        if (shouldReturnToHome || isRootActivity()) {
                            navigationManager.showNoInternet(this)
                        }
                        postUserProfileToAnalyticsUseCase()
                        finish()
                    }
                )
            } else {
                // Unlike the new-user branch, this path has no fallback: a pending gift is
                // required.
                val gift = requireNotNull(
                    garviVoCache
                        .pendingGift
                )

                val cardHolderName = requireNotNull(
                    gift
                        .pendingPaymentAccount
                        ?.cardHolderName
                )

                val address = requireNotNull(
                    gift
                        .pendingPaymentAccount
                        ?.address
                )

                // Raw strings are passed without value-object validation. The second address line
                // is always empty, and a null city or state becomes an empty string.
                runInteraction(
                    interactorMethod = {
                        postEmailJoinInteractor.postWithAddress(
                            cardHolderName,
                            email,
                            password,
                            address.streetAddress,
                            "",
                            address.city.orEmpty(),
                            address.state.orEmpty(),
                            address.zipCode
                        )
                    },
                    onStart = {
                        contentView.showLoading()
                    },
                    onComplete = {
                        contentView.enableNext()
                    },

                    onSuccess = {
                        postUserProfileToAnalyticsUseCase()
                        navigationManager.showSupport(this)
                        finish()
                    }
                )
            }
        }
    }

    /**
     * Fires each time the activity becomes visible, including when the user returns from another
     * screen.
     */
    override fun onStart() {
        super.onStart()
        postAnalyticsEvent(AnalyticsEvent.EnterPasswordViewed)
    }
}
