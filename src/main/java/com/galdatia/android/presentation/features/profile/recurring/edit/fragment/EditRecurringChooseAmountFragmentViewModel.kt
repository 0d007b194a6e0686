/*
 * Loads one donee for the edit-recurring amount screen and publishes the outcome as a state flow.
 * Creating the view model posts the screen-opened analytics event. getDonee then fetches the donee
 * through the interactor and emits a loaded or failed state. The flow starts at Idle, so observers
 * see Idle until the first lookup completes.
 */
package com.galdatia.android.presentation.features.profile.recurring.edit.fragment

import app.interactor.GetDoneeInteractor
import coroutines.CoroutineDispatchers
import analytics.AnalyticsEvent
import androidx.annotation.Keep
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsReporter as PostAnalyticsEventUseCase
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.presentation.base.mvvm.BaseViewModel
import app.result.Result as InteractorResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
class EditRecurringChooseAmountFragmentViewModel (
    postAnalyticsEventUseCase: PostAnalyticsEventUseCase,
    private val getDoneeInteractor: GetDoneeInteractor,
    val dispatchers: CoroutineDispatchers
): BaseViewModel(postAnalyticsEventUseCase, dispatchers) {
    sealed class ViewState {
        data class DoneeInfoLoaded(val donee: Donee) : ViewState()
        data class FailureLoadingDoneeInfo(val error: String) : ViewState()
        object Idle : ViewState()
    }

    /**
     * Only this class emits into the mutable flow; observers get the read-only view below.
     */
    private val _editRecurringChooseAmountFragmentStateFlow: MutableStateFlow<ViewState> =
        MutableStateFlow(ViewState.Idle)
    val editRecurringChooseAmountFragmentStateFlow: StateFlow<ViewState> =
        _editRecurringChooseAmountFragmentStateFlow

    /**
     * Runs once per view model instance, so the opened event is sent once per instance, not once
     * per view recreation.
     */
    init {
        postAnalyticsEvent(AnalyticsEvent.EditRecurringChooseAmountOpened)
    }


    fun getDonee(doneeId: String) {
        // The lookup runs on the IO dispatcher and the state is emitted back on main. A Failure
        // carries its error through, and every other result is read as InteractorResult.Success.
        viewModelScope.launch(dispatchers.main()) {
            // withContext suspends until the lookup returns. Because a StateFlow keeps only its
            // latest value, calling getDonee twice leaves whichever result is emitted last.
            when (val result = withContext(dispatchers.io()) { getDoneeInteractor.getDoneeInfo(doneeId) }) {
                is InteractorResult.Failure -> _editRecurringChooseAmountFragmentStateFlow.emit(
                    ViewState.FailureLoadingDoneeInfo(result.message)
                )
                else -> _editRecurringChooseAmountFragmentStateFlow.emit(
                    ViewState.DoneeInfoLoaded((result as InteractorResult.Success<Donee>).value)
                )
            }
        }
    }
}
