/*
 * Shows the user's stored payment instruments and routes each action on them. onCreate wires the
 * content view's callbacks and then starts loadPaymentInstruments, which switches between an empty
 * layout and a populated layout for every list the interactor yields. Delete first fetches
 * recurring contributions to choose the dialog text, and only deletes once the user confirms.
 * Set-preferred calls its use case directly. Update-expired stores the instrument in the shared
 * GarviVoStore, registers a result listener and then opens the update flow; the store is cleared
 * again by that listener and by the reset path.
 */
package com.galdatia.android.presentation.features.profile.wallet

import analytics.AnalyticsEvent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.galdatia.android.domain.data.payment.PaymentInstrument
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.profile.view.PaymentInstrumentView
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import app.dialogs.ConfirmSheetDialog
import garvivo.state.GarviVoStore
import app.interactor.PaymentInstrumentsInteractor
import app.interactor.RecurringContributionsInteractor
import kotlinx.coroutines.launch
import app.model.GivingResult
import app.navigation.Navigator
import org.kodein.di.instance
import resources.DrawableIds
import resources.LayoutIds
import resources.StringIds
import resources.ViewIds
import app.navigation.model.NavigationItem
import app.payment.usecase.DeletePaymentInstrumentUseCase
import app.payment.usecase.SetPreferredPaymentInstrumentUseCase

class WalletActivity : KtAndroidActivity() {
    /**
     * The non-null assertion throws when the profile item has no title; the value tags every
     * tab-selection analytics event from this screen.
     */
    val screenId = NavigationItem.ProfileItem().title!!

    companion object {

        /**
         * With CLEAR_TOP, if a wallet instance is already in the task, the activities above it are
         * closed instead of stacking a second copy.
         */
        fun createIntent(from: Activity): Intent {
            return Intent(
                from,
                WalletActivity::class.java
            ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    private val contentView by lazyFindView<WalletContentView>(ViewIds.walletContent)
    private val getPaymentInstrumentsInteractor: PaymentInstrumentsInteractor by di.instance()
    private val getRecurringContributionsInteractor: RecurringContributionsInteractor by di.instance()
    private val deletePaymentInstrumentUseCase: DeletePaymentInstrumentUseCase by di.instance()
    private val setPreferredPaymentInstrumentUseCase: SetPreferredPaymentInstrumentUseCase by di.instance()
    private val garviVoCache: GarviVoStore by di.instance()
    private val navigationManager: Navigator by di.instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityWallet)
        with(contentView) {
            // Both the empty-state button and the add-card text go through resetWalletState, so
            // adding a card always starts from a cleared store.
            setOnEmptyAddNewCardClickListener(::resetWalletState)
            setOnAddNewCardTextClickListener(::resetWalletState)
            // Every tab, including ones the when does not match, posts the event and finishes this
            // screen; only the three listed tabs also navigate somewhere.
            onNavigationTabClick = {
                postTabSelectedEvent(screenId, it)
                when (it) {
                    BottomNavigationBar.Tab.SEARCH ->
                        navigationManager.showOnboarding(this@WalletActivity)

                    BottomNavigationBar.Tab.HOME ->
                        navigationManager.showCardList(this@WalletActivity)

                    BottomNavigationBar.Tab.GIVING ->
                        navigationManager.showGivingSummary(this@WalletActivity)

                    else -> {}
                }
                finish()
            }
            setOnBackNavigationClickListener { finish() }
            setOnDeletePaymentAccount { walletItemView, paymentInstrument ->
                postAnalyticsEvent(AnalyticsEvent.DeleteTapped)
                handleDeleteAction(walletItemView, paymentInstrument)
            }
            setOnSetPreferredPaymentAccount { instrument ->
                postAnalyticsEvent(AnalyticsEvent.SetPreferredTapped)
                handleSetPreferredAction(instrument.id)
            }
            setOnUpdateExpiredPaymentAccount { paymentInstrument ->
                postAnalyticsEvent(AnalyticsEvent.UpdateExpiredTapped)
                handleUpdateExpiredAction(paymentInstrument)
            }
        }
        loadPaymentInstruments()
    }

    override fun onPause() {
        super.onPause()
        // Passing zero for both animations removes the transition when this screen is left.
        overridePendingTransition(0, 0)
    }

    override fun onStart() {
        super.onStart()
        postAnalyticsEvent(AnalyticsEvent.ScreenView)
    }

    private fun loadPaymentInstruments() {
        runInteraction(
            interactorMethod = {
                getPaymentInstrumentsInteractor.getPaymentInstruments(
                    startLifecycleTracker,
                )
            },
            onSuccess = { paymentInstrumentsChannel ->
                for (paymentInstruments in paymentInstrumentsChannel) {
                    // An empty list hides the main wallet and shows the empty state; a non-empty
                    // one does the reverse and also shows the add-card text.
                    if(paymentInstruments.isEmpty()) {
                        contentView.run {
                            hideWalletContent()
                            setEmptyWalletVisible(true)
                            setMainWalletVisible(false)
                        }
                    } else {
                        contentView.run {
                            setAddNewCardTextVisible(true)
                            setEmptyWalletVisible(false)
                            // The list is filled before the main wallet becomes visible, so it
                            // never appears unpopulated.
                            setPaymentInstruments(paymentInstruments)
                            setMainWalletVisible(true)
                        }
                    }
                }
            },
        )
    }

    private fun resetWalletState() {
        postAnalyticsEvent(AnalyticsEvent.Reset)
        garviVoCache.clear()
        navigationManager.startEnterNameOnCard(this@WalletActivity)
    }

    private fun handleDeleteAction(view: PaymentInstrumentView, instrument: PaymentInstrument) {
        // The confirm sheet is only shown after the recurring contributions have loaded, because
        // its body text depends on them.
        runInteraction(
            interactorMethod = {
                getRecurringContributionsInteractor.getRecurringContributions()
            },
            onSuccess = { recurringContributions ->
                var isDelete = false
                for (item in recurringContributions) {
                    // A single match is enough: with three contributions and one using this
                    // walletId, isDelete ends true and the body warns about recurring giving; with
                    // no match the body is null.
                    if (item.recurringDonation.walletId == instrument.walletId) {
                        isDelete = true
                    }
                }
                // Set by a confirm, so the dismiss that follows it leaves the button disabled (and
                // its progress shown, from the delete tap) while the request runs.
                var deleteConfirmed = false
                ConfirmSheetDialog(
                    context = this,
                    iconRes = DrawableIds.deleteDialogIcon,
                    titleRes = StringIds.deleteDialogTitle,
                    bodyRes = if (isDelete) StringIds.deleteDialogRecurringMessage else null,
                    positiveRes = StringIds.deleteDialogConfirm,
                    optionalRes = StringIds.deleteDialogCancel,
                    buttonListener = {
                        deleteConfirmed = true
                        postAnalyticsEvent(
                            analyticsEvent = AnalyticsEvent.DeleteConfirmed(instrument.id),
                        )
                        startLifecycleTracker.launch {
                            val result = deletePaymentInstrumentUseCase(instrument.id)
                            // Only a failure is handled here: the message is shown and the delete
                            // button is re-enabled so the user can try again.
                            if (result is GivingResult.Error) {
                                showErrorMessage(result.message)
                                view.setDeleteButtonEnabled(true)
                            }
                        }
                    },
                    optionalButtonListener = { view.setDeleteButtonEnabled(true) },
                    onDismissed = { if (!deleteConfirmed) view.setDeleteButtonEnabled(true) },
                ).show()
            },
        )

    }

    private fun handleSetPreferredAction(id: String) {
        postAnalyticsEvent(analyticsEvent = AnalyticsEvent.SetPreferred(id))
        startLifecycleTracker.launch {
            // Unlike delete, no button state is touched, so on error only the message is shown.
            val result = setPreferredPaymentInstrumentUseCase(id)
            if (result is GivingResult.Error) {
                showErrorMessage(result.message)
            }
        }
    }

    private fun handleUpdateExpiredAction(paymentInstrument: PaymentInstrument) {
        // The instrument is saved to the shared store before the update flow starts; the listener
        // below clears it again for any result, successful or not.
        garviVoCache.savePaymentInstrument(paymentInstrument)
        // The listener is registered before the flow is started so its result is handled when it
        // returns.
        addActivityResultListener { result ->
            garviVoCache.clear()
            if (result.resultCode == RESULT_OK) {
                val resultAction =
                    result.data?.getIntExtra("EXTRA_RESULT_ACTION", -1)

                if (resultAction == 0) {
                    contentView.showSuccessToast()
                    // Reloading starts a fresh interaction that reruns the empty or populated
                    // layout switch with the updated list.
                    loadPaymentInstruments()
                }
            }
        }

        navigationManager.startUpdateExpiredCardForResult(
            activity = this,
            singleActivityMode = true
        )
    }
}
