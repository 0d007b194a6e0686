/*
 * Loads the user's payment instruments on the IO dispatcher and turns each list into display rows
 * with masked card digits and one selected entry. The rows are kept in displayableAccounts and
 * published through editRecurringFragmentLiveData. A caller sets paymentInstrumentIdToSelect
 * before calling getPaymentInstruments to choose the initial selection.
 */
package com.galdatia.android.presentation.features.profile.recurring.edit

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsReporter
import coroutines.CoroutineDispatchers
import app.interactor.PaymentInstrumentsInteractor
import logging.Logger
import app.result.Result
import app.ui2.maskDigitsForDisplay
import com.galdatia.android.presentation.base.mvvm.BaseViewModel
import com.galdatia.android.presentation.features.giving.giftsummary.DisplayedPaymentInstruments
import kotlinx.coroutines.launch

@Keep
class EditRecurringActivityViewModel(
    postAnalyticsEventUseCase: AnalyticsReporter,
    val getPaymentInstrumentsInteractor: PaymentInstrumentsInteractor,
    val dispatchers: CoroutineDispatchers
) : BaseViewModel(postAnalyticsEventUseCase, dispatchers) {

    /**
     * Read and cleared by the first list that getPaymentInstruments handles, so it affects only
     * one load.
     */
    var paymentInstrumentIdToSelect: String? = null
    private val _editRecurringActivityLiveData = MutableLiveData<List<DisplayedPaymentInstruments>>()
    val editRecurringFragmentLiveData: LiveData<List<DisplayedPaymentInstruments>> = _editRecurringActivityLiveData

    var displayableAccounts = listOf<DisplayedPaymentInstruments>()
        private set

    fun getPaymentInstruments() {
        viewModelScope.launch(dispatchers.io) {
            // result.value is looped over as a collection of lists, and each list is posted in
            // turn, so displayableAccounts ends up holding the last list.
            when (val result = getPaymentInstrumentsInteractor.getPaymentInstruments(this, true)) {
                is Result.Success -> {
                    for (paymentInstruments in result.value) {
                        val preferredId = paymentInstruments.firstOrNull { it.isPreferred }?.id
                        // For example, with instruments A and preferred B and no pending id, B is
                        // selected; with a pending id of A, A is selected.
                        val firstId = paymentInstruments.firstOrNull()?.id

                        // A pending explicit selection wins, then the preferred instrument, then the first one.
                        val defaultSelectedId = paymentInstrumentIdToSelect ?: preferredId ?: firstId
                        // Cleared here so that later lists or loads fall back to the preferred or
                        // first instrument.
                        paymentInstrumentIdToSelect = null

                        displayableAccounts = paymentInstruments.map { paymentInstrument ->
                            DisplayedPaymentInstruments(
                                paymentInstrument,
                                readableCardNumber = maskDigitsForDisplay(paymentInstrument.maskedNumber),
                                isSelected = paymentInstrument.id == defaultSelectedId
                            )
                        }
                        // postValue is needed because this runs on the IO dispatcher, not the main
                        // thread.
                        _editRecurringActivityLiveData.postValue(displayableAccounts)
                    }
                }

                is Result.Failure -> {
                    // Failures are only logged, and observers keep their previous list.
                    Logger.error("error trying to get payment instruments: ${result.message}")
                }

            }
        }
    }
}
