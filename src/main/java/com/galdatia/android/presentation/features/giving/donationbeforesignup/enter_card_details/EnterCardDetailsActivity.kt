/*
 * Collects a card number, expiry and CVV, caches them in the giving-flow store, and then updates
 * an expired card, opens the tutorial, or runs identity verification. The two companion builders
 * write intent extras that this activity reads lazily to choose its mode and exit behaviour. In
 * expired-card mode the update use case either finishes the screen with the new instrument or
 * opens a dialog offering retry or leave. The font scale of the screen is capped whatever the
 * system setting.
 */
package com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_card_details

import analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.galdatia.android.R
import com.galdatia.android.domain.data.payment.PaymentInstrument
import com.galdatia.android.model.valueobjects.CreditCardCvv
import com.galdatia.android.model.valueobjects.CreditCardExpiration
import com.galdatia.android.model.valueobjects.CreditCardNumber
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.giving.data.getPaymentAccountId
import com.galdatia.android.presentation.features.giving.data.getPaymentInstrument
import com.galdatia.android.presentation.features.giving.data.putPaymentAccountId
import com.galdatia.android.presentation.features.giving.data.putPaymentInstrument
import cvvinfo.CvvInfoDialog
import app.dialogs.AddCardDialog
import app.dialogs.ConfirmSheetDialog
import garvivo.state.GarviVoStore as GarviVoCache
import kotlinx.coroutines.launch
import app.model.GivingResult
import navigation.NavigationManager
import org.kodein.di.instance
import app.payment.usecase.UpdateExpiredCreditCardUseCase

class EnterCardDetailsActivity : KtAndroidActivity() {
    companion object {
        private const val EXTRA_ACTION = "EXTRA_ACTION"
        private const val EXIT_TO_WALLET = "EXIT_TO_WALLET"
        private const val DISMISS_ON_ERROR = "DISMISS_ON_ERROR"
        private const val ACTION_ADD_CARD = "ACTION_ADD_CARD"
        private const val ACTION_UPDATE_EXPIRED_CARD = "ACTION_UPDATE_EXPIRED_CARD"

        /**
         * With exitToWallet true, a submission opens the tutorial; with false, it runs identity
         * verification and passes that result back to the caller.
         */
        fun addCardIntent(
            from: Context,
            exitToWallet: Boolean = true,
            dismissOnError: Boolean = false
        ): Intent {
            return Intent(from, EnterCardDetailsActivity::class.java).apply {
                putExtra(EXTRA_ACTION, ACTION_ADD_CARD)
                putExtra(EXIT_TO_WALLET, exitToWallet)
                putExtra(DISMISS_ON_ERROR, dismissOnError)
            }
        }

        /**
         * Writes no EXIT_TO_WALLET extra, so exitToWallet falls back to its default of true if the
         * submit path does not take the expired-card branch.
         */
        fun updateExpiredCardIntent(
            from: Context,
            dismissOnError: Boolean
        ): Intent {
            return Intent(from, EnterCardDetailsActivity::class.java).apply {
                putExtra(EXTRA_ACTION, ACTION_UPDATE_EXPIRED_CARD)
                putExtra(DISMISS_ON_ERROR, dismissOnError)
            }
        }
    }

    /**
     * The defaults match those of addCardIntent, so an intent with no extras acts like an add-card
     * request with default flags. A missing action reads as null and never counts as expired-card
     * mode.
     */
    private val action by lazy { intent.getStringExtra(EXTRA_ACTION) }
    private val exitToWallet by lazy { intent.getBooleanExtra(EXIT_TO_WALLET, true) }
    private val dismissOnError by lazy { intent.getBooleanExtra(DISMISS_ON_ERROR, false) }
    private val contentView by lazyFindView<EnterCardDetailsContentView>(R.id.d5)
    private val garviVoCache: GarviVoCache by di.instance()
    private val navigationManager: NavigationManager by di.instance()
    private val updateExpiredCreditCardUseCase: UpdateExpiredCreditCardUseCase by di.instance()

    /**
     * Both conditions must hold: an update intent while the store has no pending gift still shows
     * the add-card texts and leaves the form unbound.
     */
    private fun isUpdatingExpiredCard(): Boolean {
        return action == ACTION_UPDATE_EXPIRED_CARD && garviVoCache.hasPendingGift()
    }

    /**
     * Runs after a failed update so the user can edit the stored account and try again. Does
     * nothing when the store has no account.
     */
    private fun bindSavedPaymentAccount() {
        garviVoCache.paymentAccount?.let {
            contentView.bindPaymentAccount(window, it, true)
        }
    }

    /**
     * The store is updated before finishing so the rest of the giving flow reads the new card. The
     * caller gets result action 0 and the id of the instrument.
     */
    private fun finishWithUpdatedCard(instrument: PaymentInstrument) {
        // update giving flow data bag with data of the new/updated card
        garviVoCache.setPaymentInstrument(instrument)
        finishWithResultCode(
            RESULT_OK,
            Intent().apply {
                putExtra("EXTRA_RESULT_ACTION", 0)
                putExtra("EXTRA_RESULT_KEY_CARD_UPDATED_ID", instrument.id)
            }
        )
    }

    /**
     * Needs a pending account that carries an instrument uuid. Without one, only an error message
     * is shown and no request starts.
     */
    private fun updateCardAndContinueDonationFlow(makePrimary: Boolean) {
        val payment = garviVoCache.pendingPaymentAccount?.toPaymentAccount()
        val instrumentUuid = payment?.paymentInstrumentUuid

        if (payment == null || instrumentUuid == null) {
            // nothing to update: show an error
            showErrorMessage(getString(R.string.N0))
            return
        }

        // Busy is cleared after the when in both branches, even after the success path has already
        // called finish.
        contentView.setAsBusy(true)
        activityScope.launch {
            when (
                val updateResult = updateExpiredCreditCardUseCase(
                    paymentInstrumentId = instrumentUuid,
                    payment = payment,
                    isDefault = makePrimary
                )
            ) {
                is GivingResult.Error -> {
                    // update failed: show a dialog to retry or leave
                    AddCardDialog(
                        context = this@EnterCardDetailsActivity,
                        onAddNewCard = {
                            bindSavedPaymentAccount()
                        },
                        onNegativeButtonSelected = {
                            finishWithResultCode(
                                resultCode = RESULT_OK,
                                intent = Intent().putExtra(
                                    "EXTRA_RESULT_ACTION",
                                    if (dismissOnError) 3 else 2
                                )
                            )
                        },
                        useAlternateLabel = false
                    ).apply { setCancelable(dismissOnError) }.show()
                }

                is GivingResult.Success -> {
                    finishWithUpdatedCard(updateResult.payload)
                }
            }
            contentView.setAsBusy(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.M0)
        // collect user's details
        contentView.nextListener = { number: CreditCardNumber?, expiration: CreditCardExpiration?, cvv: CreditCardCvv?, isUpdatingExpiredCard: Boolean, makePrimary: Boolean ->
            postAnalyticsEvent(AnalyticsEvent.CardDetailsSubmitted)
            // cache the credit card details
            garviVoCache.savePaymentDetails(
                number?.value,
                expiration?.value,
                cvv?.value
            )
            // update the expired card, or go on to the wallet or identity verification
            if (isUpdatingExpiredCard) {
                updateCardAndContinueDonationFlow(makePrimary)
            } else {
                if (exitToWallet) {
                    navigationManager.showTutorial(this)
                } else {
                    // request for identity verification
                    addActivityResultListener {
                        if (it.resultCode == RESULT_OK) {
                            this.setResult(
                                RESULT_OK,
                                Intent().apply {
                                    // An OK result with no data throws. Otherwise the account id
                                    // and instrument are copied into this screen's own result
                                    // before it finishes.
                                    val paymentAccountId =
                                        getPaymentAccountId(
                                            it.data
                                                ?: throw IllegalArgumentException("No payload with OK result.")
                                        )
                                    putPaymentInstrument(
                                        getPaymentInstrument(
                                            it.data
                                                ?: throw IllegalArgumentException("No payload with OK result.")
                                        )
                                    )
                                    putPaymentAccountId(paymentAccountId)
                                })
                            finish()
                        }
                    }
                    navigationManager.showVerifyIdentity(this)
                }
            }
        }
        contentView.onBackNavigation = {
            finish()
        }
        contentView.onCvvInfoIconClicked = {
            CvvInfoDialog(this)
                .show()
        }
        contentView.onCardSecurityMessageClicked = {
            ConfirmSheetDialog(
                context = this,
                iconRes = R.drawable.V,
                titleRes = R.string.D0,
                bodyRes = R.string.y,
                positiveRes = R.string.v,
                optionalRes = null,
                buttonListener = {

                },
                optionalButtonListener = {

                }
            ).show()
        }
        // Each call reads the store again at that moment, so the text, the button label and the
        // prefill all follow the same state at creation.
        contentView.setMessageText(
            getString(
                if (isUpdatingExpiredCard()) {
                    R.string.E0
                } else {
                    R.string.C0
                }
            )
        )
        contentView.setCTAButtonText(
            if (isUpdatingExpiredCard()) {
                R.string.I0
            } else {
                R.string.H0
            }
        )
        // In expired-card mode the form is prefilled from the stored account.
        if (isUpdatingExpiredCard()) {
            garviVoCache.paymentAccount?.let {
                contentView.bindPaymentAccount(window, it, false)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the screen becomes visible, so the Shown event can post more
        // than once per instance, for example after the user returns from the tutorial.
        postAnalyticsEvent(AnalyticsEvent.CardDetailsShown)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // The override works on a copy of the base configuration. A system scale of 1.5 becomes
        // 1.3, while 1.15 is left unchanged. Android requires applyOverrideConfiguration to be
        // called before resources are first used, which this hook satisfies.
        val configuration = Configuration(newBase?.resources?.configuration)

        // cap the font scale at 1.3
        if (configuration.fontScale > 1.3f) {
            configuration.fontScale = 1.3f
        }

        applyOverrideConfiguration(configuration)
    }
}
