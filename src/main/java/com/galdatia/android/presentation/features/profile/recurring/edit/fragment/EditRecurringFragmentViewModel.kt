/*
 * Holds the editing state for one recurring gift. getRecurringDonation loads it on the IO
 * dispatcher and fills the donee, envelope list, profile id and payment id. The update methods
 * then change envelope amounts or the payment instrument in place, set hasChanges and emit
 * ChangesApplied. saveChanges sends the profile id, payment id and envelope amounts to the update
 * use case and reports the result as DonationSaveFinished, while cancelRecurringDonation posts a
 * cancel for the loaded gift id. Every outcome reaches the view through one StateFlow that starts
 * at Idle.
 */
package com.galdatia.android.presentation.features.profile.recurring.edit.fragment

import androidx.annotation.Keep
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import app.analytics.AnalyticsReporter
import coroutines.CoroutineDispatchers
import app.result.Result
import app.donation.usecase.GetRecurringDonationUseCase
import recurring.UpdateRecurringProfileUseCase
import app.interactor.PostCancelRecurringInteractor
import app.model.EditRecurringContribution
import app.model.errorMessageOrNull
import app.model.isSuccess
import app.model.payloadOrNull
import com.galdatia.android.domain.data.RecurringDonationEnvelope
import com.galdatia.android.presentation.base.mvvm.BaseViewModel
import com.galdatia.android.presentation.features.giving.giftsummary.DisplayedPaymentInstruments
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
class EditRecurringFragmentViewModel(
    postAnalyticsEventUseCase: AnalyticsReporter,
    private val getRecurringDonationUseCase: GetRecurringDonationUseCase,
    private val postCancelRecurringInteractor: PostCancelRecurringInteractor,
    private val updateRecurringProfileUseCase: UpdateRecurringProfileUseCase,
    val dispatchers: CoroutineDispatchers
) : BaseViewModel(postAnalyticsEventUseCase, dispatchers) {

    /**
     * Stays null until the first successful load, and while it is null the amount updates and
     * saveChanges do nothing; updateDonationAmount replaces items in this same list.
     */
    var envelopes: MutableList<RecurringDonationEnvelope>? = null
        private set
    var doneeName: String? = null
        private set
    var doneeId: String? = null
        private set
    private var profileId: String? = null
    private var recurringDonationId: String? = null
    /**
     * The load keeps a value already set here, so an instrument chosen before a reload is not
     * overwritten by the server's one.
     */
    var paymentInstrumentId: String? = null
    var paymentInstrument: DisplayedPaymentInstruments? = null
        private set
    var isUpdating = false
        private set
    var hasChanges = false
        private set
    /**
     * True only after an edit has set hasChanges and while no save or cancel is running; e.g.
     * during a save after an amount edit it is false until isUpdating is reset.
     */
    fun getSaveButtonEnabled(): Boolean = !isUpdating && hasChanges

    sealed class EditRecurringState {
        data object Idle : EditRecurringState()
        data object Cancelling : EditRecurringState()
        data object ChangesApplied : EditRecurringState()
        data class DonationSaveFinished(val errorMessage: String?) : EditRecurringState()
        data class DisplayingRecurringDonation(
            val recurringDonation: GetRecurringDonationUseCase.RecurringContribution
        ) : EditRecurringState()
        data class ErrorDisplayingRecurringDonation(val errorMessage: String) : EditRecurringState()
        data object CancelSucceeded : EditRecurringState()
        data object CancelFailed : EditRecurringState()
    }

    /**
     * StateFlow drops a value equal to the current one, so a second ChangesApplied emitted in a
     * row is not delivered again.
     */
    private val _editRecurringFragmentStateFlow = MutableStateFlow<EditRecurringState>(EditRecurringState.Idle)
    val editRecurringFragmentStateFlow: StateFlow<EditRecurringState> = _editRecurringFragmentStateFlow

    init {
        postAnalyticsEvent(AnalyticsEvent.RecurringEditScreenViewed)
    }

    companion object {
        /**
         * Adds up the amounts in list order; an empty list gives 0.0, and 10.5 plus 4.5 gives
         * 15.0.
         */
        fun totalAmount(envelopes: List<RecurringDonationEnvelope>): Double {
            var amount = 0.00
            envelopes.forEach {
                amount += it.amount
            }
            return amount
        }
    }

    fun getRecurringDonation(walletId: String) {
        viewModelScope.launch(dispatchers.io()) {
            val result = getRecurringDonationUseCase.getRecurringDonation(walletId)
            val success = result.payloadOrNull()
            // The success branch needs both a success result and a non-null payload; anything else
            // takes the error branch.
            if (result.isSuccess() && success != null) {
                doneeName = success.recurringDonation.doneeName
                doneeId = success.recurringDonation.doneeId
                // The page's view is made again on return from the amount page, which loads the
                // gift again: the amounts already edited stay.
                envelopes = envelopes ?: success.recurringDonation.envelopes.toMutableList()
                profileId = success.recurringDonation.profileId
                recurringDonationId = success.recurringDonation.id
                paymentInstrumentId = paymentInstrumentId ?: success.paymentInstrumentId

                _editRecurringFragmentStateFlow.emit(EditRecurringState.DisplayingRecurringDonation(success))
            } else {
                // A failure with no message still emits the error state, with an empty string.
                val error = result.errorMessageOrNull().orEmpty()
                _editRecurringFragmentStateFlow.emit(EditRecurringState.ErrorDisplayingRecurringDonation(error))
            }
        }
    }

    /**
     * Does nothing until a load has set recurringDonationId.
     */
    fun cancelRecurringDonation() {
        recurringDonationId?.let {
            viewModelScope.launch {
                isUpdating = true
                _editRecurringFragmentStateFlow.emit(EditRecurringState.Cancelling)
                // Only the cancel call runs on IO; the flag and state changes stay on the scope's
                // own dispatcher.
                val result = withContext(dispatchers.io()) {
                    postCancelRecurringInteractor.cancel(it)
                }
                isUpdating = false
                // Any result that is not a Failure counts as success, and only then is the
                // completion event posted with the gift id.
                if (result is Result.Failure) {
                    _editRecurringFragmentStateFlow.emit(EditRecurringState.CancelFailed)
                } else {
                    _editRecurringFragmentStateFlow.emit(EditRecurringState.CancelSucceeded)
                    postAnalyticsEvent(AnalyticsEvent.RecurringCancelCompleted(it))
                }
            }
        }
    }

    fun setGoingToChooseEnvelope() {
        postAnalyticsEvent(AnalyticsEvent.ChooseEnvelopeClicked)
    }

    fun setGoingToEditAmount() {
        postAnalyticsEvent(AnalyticsEvent.EditAmountClicked)
    }

    fun setGoingToEditPayment() {
        postAnalyticsEvent(AnalyticsEvent.EditPaymentClicked)
    }

    /**
     * Updates the amount for the provided envelope
     */
    fun updateDonationAmount(
        with: Double,
        forEnvelope: RecurringDonationEnvelope?,
    ) {
        // Ignored while no gift has been loaded.
        envelopes?.let { envelopes ->
            if (forEnvelope == null) {
                // With no envelope given, only a gift with exactly one envelope changes; e.g. one
                // envelope at 20.0 and with = 25.0 replaces it with 25.0, while two envelopes or
                // an equal amount leave everything as is.
                if (envelopes.size == 1 && envelopes[0].amount != with) {
                    envelopes[0] = envelopes[0].copy(amount = with)
                    hasChanges = true
                    viewModelScope.launch(dispatchers.main()) {
                        _editRecurringFragmentStateFlow.emit(EditRecurringState.ChangesApplied)
                    }
                }
                return
            }

            // Matches by name, not id, and takes the first match whose amount differs; if the
            // named envelope already holds this amount the index is -1 and nothing is flagged.
            val index = envelopes.indexOfFirst { it.name == forEnvelope.name && it.amount != with }
            if (index != -1) {
                envelopes[index] = envelopes[index].copy(amount = with)
                hasChanges = true
                viewModelScope.launch(dispatchers.main()) {
                    _editRecurringFragmentStateFlow.emit(EditRecurringState.ChangesApplied)
                }
            }
        }
    }

    /**
     * Updates the displayed payment instrument and also the paymentInstrumentId
     */
    fun updatePaymentInstrument(
        newPaymentInstruments: DisplayedPaymentInstruments
    ) {
        // Unlike the id overload, this marks a change even when the same instrument is chosen
        // again.
        postAnalyticsEvent(AnalyticsEvent.PaymentInstrumentUpdated)
        paymentInstrument = newPaymentInstruments
        paymentInstrumentId = newPaymentInstruments.paymentInstrument.id
        hasChanges = true
        viewModelScope.launch(dispatchers.main()) {
            _editRecurringFragmentStateFlow.emit(EditRecurringState.ChangesApplied)
        }
    }


    /**
     * Stores the updated payment instrument locally.
     */
    fun updatePaymentInstrument(instrumentId: String) {
        // Choosing the instrument already held does not flag a change or emit a state.
        if (paymentInstrumentId != instrumentId) {
            paymentInstrumentId = instrumentId
            hasChanges = true
            viewModelScope.launch(dispatchers.main()) {
                _editRecurringFragmentStateFlow.emit(EditRecurringState.ChangesApplied)
            }
        }
    }

    /**
     * Saves the recurring donation changes be it payment instrument or donation amounts
     *
     * The state will emit EditRecurringState.DonationSaveFinished with the error
     * message, or with null when there is no error message.
     */
    fun saveChanges() {
        viewModelScope.launch(dispatchers.io()) {
            // If the profile id or payment id is missing, the coroutine ends without emitting any
            // state, so the view gets no DonationSaveFinished.
            val profileId = this@EditRecurringFragmentViewModel.profileId ?: return@launch
            val paymentId = this@EditRecurringFragmentViewModel.paymentInstrumentId ?: return@launch
            envelopes?.let { contributions ->
                isUpdating = true
                // Amounts go out in hundredths, e.g. 12.5 becomes 1250.0; each envelope id must be
                // numeric text, since toLong throws otherwise.
                val editRecurringContributions = contributions.map {
                    EditRecurringContribution(
                        amount = (it.amount * 100),
                        envelopeId = it.id.toLong(),
                        envelopeName = it.name
                    )
                }
                val result = updateRecurringProfileUseCase.updateRecurringProfile(profileId, paymentId, editRecurringContributions)
                // A missing or empty message becomes null, so null in DonationSaveFinished means
                // no error message.
                val errorMessage = result.errorMessageOrNull().orEmpty().takeIf { it.isNotEmpty() }
                _editRecurringFragmentStateFlow.emit(EditRecurringState.DonationSaveFinished(errorMessage))
                // The flag is cleared only after the result has been emitted.
                isUpdating = false
            }
        }
    }
}
