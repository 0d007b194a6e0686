/*
 * Lets the user pick one of their payment instruments and returns the choice to the caller as an
 * activity result. The caller builds the intent with newIntent and may pass an account id, which
 * is marked as selected in the list. onCreate wires the back and add-new handlers on the content
 * view, then loads instruments through the interactor and passes them to the view with a click
 * handler. Back actions finish with RESULT_CANCELED, while adding a new account or tapping an
 * instrument finishes with RESULT_OK and a ChoosePaymentAccountResult in the data intent.
 */
package com.galdatia.android.presentation.features.giving.choosepayment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.activityresult.BackPressBehavior
import app.interactor.PaymentInstrumentsInteractor as GetPaymentInstrumentsInteractor
import analytics.AnalyticsEvent
import com.galdatia.android.domain.data.payment.PaymentInstrument
import resources.LayoutIds
import resources.ViewIds
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.giving.data.ChoosePaymentAccountResult
import com.galdatia.android.presentation.features.giving.data.putPaymentAccountId
import org.kodein.di.instance

/**
 * Presents the list of user's payment accounts that are available for selection.
 */
class ChoosePaymentAccountActivity : KtAndroidActivity() {

    /**
     * Read lazily from the launching intent, so it is null when newIntent was given null or the
     * extra is missing.
     */
    private val selectedPaymentAccountId: String? by lazy {
        intent.getStringExtra(SELECTED_PAYMENT_ACCOUNT_ID)
    }

    private val contentView: ChoosePaymentAccountContentView by lazyFindView(
        ViewIds.paymentAccountContent
    )

    private val getPaymentInstrumentsInteractor: GetPaymentInstrumentsInteractor by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.choosePaymentAccount)

        // System back and the view's own back button below take the same cancel path, so the
        // caller gets RESULT_CANCELED either way.
        addBackPressResolver {
            setResult(Activity.RESULT_CANCELED)
            finish()
            BackPressBehavior(true, true)
        }

        contentView.setOnBackListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // Adding a new account is reported as RESULT_OK, not as a cancel, and the caller tells it
        // apart from a real choice by the AddNew result.
        contentView.setOnNewAccountClickListener {
            postAnalyticsEvent(AnalyticsEvent.AddNewAccount)
            setResult(
                RESULT_OK,
                Intent().putPaymentAccountId(ChoosePaymentAccountResult.AddNew)
            )
            finish()
        }

        runInteraction(
            interactorMethod = {
                getPaymentInstrumentsInteractor.getPaymentInstruments(
                    startLifecycleTracker
                )
            },
            callback = {
                for (instruments in it) {
                    // For each list in the received value, the view's items are replaced, so only
                    // the last list stays on screen. A row is marked selected when its id equals
                    // the id passed in through newIntent.
                    contentView.showPaymentInstruments(
                        selectablePaymentInstruments = instruments.map { instrument ->
                            SelectablePaymentInstrument(
                                paymentInstrument = instrument,
                                isSelected = instrument.id == selectedPaymentAccountId
                            )
                        },
                        itemClickListener = { selectedInstrument ->
                            instruments.firstOrNull { instrument ->
                                instrument.id == selectedInstrument.id
                            }
                            selectInstrument(selectedInstrument)
                        }
                    )
                }
            }
        )
    }

    /**
     * Posted in onStart rather than onCreate, so the open event repeats each time the screen
     * becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        postAnalyticsEvent(AnalyticsEvent.OpenChoosePayment)
    }

    /**
     * The expired flag decides both the analytics event and the result subtype. The id is sent in
     * both cases, so an expired card still returns RESULT_OK with Expired(id), and the caller
     * decides how to handle it.
     */
    private fun selectInstrument(instrument: PaymentInstrument) {
        postAnalyticsEvent(
            if (instrument.isExpired) {
                AnalyticsEvent.SelectExpiredAccount(instrument.cardBrand.apiName)
            } else {
                AnalyticsEvent.SelectAccount(instrument.cardBrand.apiName)
            }
        )
        val result = if (instrument.isExpired) {
            ChoosePaymentAccountResult.Expired(instrument.id)
        } else {
            ChoosePaymentAccountResult.NonExpired(instrument.id)
        }
        setResult(
            RESULT_OK,
            Intent().putPaymentAccountId(result)
        )
        finish()
    }

    companion object {

        private const val SELECTED_PAYMENT_ACCOUNT_ID =
            "selected_payment_account_id"

        /** Creates new intent for ChoosePaymentAccountActivity
         * @param from       Source context
         * @return           Prepared intent
         */
        fun newIntent(from: Context, selectedPaymentAccountId: String?): Intent =
            Intent(from, ChoosePaymentAccountActivity::class.java)
                .apply {
                    putExtra(SELECTED_PAYMENT_ACCOUNT_ID, selectedPaymentAccountId)
                }
    }
}
