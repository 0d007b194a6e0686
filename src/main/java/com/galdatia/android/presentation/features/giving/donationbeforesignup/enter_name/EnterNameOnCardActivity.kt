/*
 * Shows the screen where the donor enters a name, prefills it and sends the confirmed name onward.
 * onCreate wires the back actions and the content view's callbacks, then populateData pushes an
 * EnterNameInfo into the view, which calls nextListener only with a validated name. The two intent
 * extras choose where Next leads, but the shared garviVoCache store receives the name first and
 * its billing-address check overrides both extras.
 */
package com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_name

import analytics.AnalyticsEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.galdatia.android.base.navigation.NavigationManager
import com.galdatia.android.domain.data.EnterNameInfo
import garvivo.state.GarviVoStore as GarviVoCache
import com.galdatia.android.domain.usecase.GetDonorNameUseCase
import com.galdatia.android.domain.usecase.IsAuthenticatedUseCase
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.giving.data.getPaymentAccountId
import com.galdatia.android.presentation.features.giving.data.getPaymentInstrument
import com.galdatia.android.presentation.features.giving.data.putPaymentAccountId
import com.galdatia.android.presentation.features.giving.data.putPaymentInstrument
import com.galdatia.android.presentation.general.view.WhiteStatusBar
import org.kodein.di.instance
import res.R

class EnterNameOnCardActivity : KtAndroidActivity() {

    private val statusBar: WhiteStatusBar by lazyFindView(R.id.statusBar)
    private val contentView: EnterNameOnCardContentView by lazyFindView(R.id.contentView)

    private val getDonorNameUseCase: GetDonorNameUseCase by instance()
    private val isAuthenticatedUseCase: IsAuthenticatedUseCase by instance()
    private val garviVoCache: GarviVoCache by instance()
    private val navigationManager: NavigationManager by instance()

    /**
     * Read lazily from the intent and false when absent. It switches the view to its first input,
     * enables the account-exists label and sends Next to the welcome screen.
     */
    private val isAuthFlow: Boolean by lazy {
        intent.getBooleanExtra("IS_AUTH_FLOW", false)
    }

    /**
     * True when absent. Only when false does Next wait for a result from the terms flow and pass
     * payment data back.
     */
    private val exitToWallet: Boolean by lazy {
        intent.getBooleanExtra("EXIT_TO_WALLET", true)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        val config: Configuration? = newBase?.resources?.configuration
        // The copy is applied before any layout is inflated, so a system scale of 1.5 is drawn at
        // 1.3, while 1.2 stays as it is.
        val configOverride = Configuration(config)
        // Limit font scaling to 1.3x
        if (configOverride.fontScale > 1.3f) {
            configOverride.fontScale = 1.3f
        }
        applyOverrideConfiguration(configOverride)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_name_on_card)

        // When the store holds a billing address, the toolbar back arrow opens alerts before
        // finishing as cancelled. The system back press below skips that check.
        statusBar.backNavigation.setOnBackClickListener {
            if(garviVoCache.hasBillingAddress()) {
                navigationManager.showAlerts(this)
            }
            finishAsCancelled()
        }

        addBackPressCallback {
            finishAsCancelled()
        }

        // Branches are tried in order: billing address present, auth flow, no exit to wallet,
        // otherwise login.
        contentView.nextListener = { nameOnCard ->
            postAnalyticsEvent(AnalyticsEvent.EnterNameOnCardNextClicked)
            garviVoCache.setPaymentEmail(nameOnCard.value)

            if (garviVoCache.hasBillingAddress()) {
                // With a billing address this screen stays open behind login, whatever the extras
                // say.
                navigationManager.showLogin(this)
            } else if (isAuthFlow) {
                navigationManager.showWelcome(this, false)
                setResult(Activity.RESULT_OK)
                finish()
            }  else if(!exitToWallet) {
                // This listener is registered before the terms screen is shown. An OK result must
                // carry data or requireNotNull throws, and its account id and payment instrument
                // are copied into a new intent returned to this activity's caller. Any other
                // result code leaves this screen open.
                addActivityResultListener { result ->
                    with(result) {
                        if (resultCode == Activity.RESULT_OK) {
                            val resultIntent = Intent().apply {
                                val accountId = getPaymentAccountId(requireNotNull(result.data) { "No payload with OK result." })
                                val paymentInstrument = getPaymentInstrument(requireNotNull(result.data) { "No payload with OK result." })
                                putPaymentInstrument(paymentInstrument)
                                putPaymentAccountId(accountId)
                            }
                            setResult(Activity.RESULT_OK, resultIntent)
                            finish()
                        }
                    }
                }
                navigationManager.showTermsOfService(this)
            } else {
                navigationManager.showLogin(this)
            }
        }

        if (isAuthFlow) {
            contentView.accountExistsLabelClickListener = {
                navigationManager.showPickAuthentication(this, true)
            }
        }

        populateData()
    }

    override fun onStart() {
        super.onStart()
        postAnalyticsEvent(AnalyticsEvent.EnterNameOnCardViewed)
    }

    private fun populateData() {
        // Prefers the card holder name of a pending gift's payment account, then the donor name
        // from the use case, then an empty string.
        val name = garviVoCache.pendingGift?.pendingPaymentAccount?.cardHolderName
            ?: getDonorNameUseCase.execute() ?: ""
        contentView.setData(EnterNameInfo(
            isAuthFlow = isAuthFlow,
            isNewUser = !isAuthenticatedUseCase.isAuthenticated(),
            name = name,
        ))
    }

    companion object Launcher {

        fun createIntent(from: Activity, isAuthFlow: Boolean = false, exitToWallet: Boolean = true): Intent {
            return Intent(from, EnterNameOnCardActivity::class.java)
                .putExtra("IS_AUTH_FLOW", isAuthFlow)
                .putExtra("EXIT_TO_WALLET", exitToWallet)
        }
    }
}
