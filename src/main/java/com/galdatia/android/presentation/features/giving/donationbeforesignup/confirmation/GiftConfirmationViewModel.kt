/*
 * Drives a donation confirmation screen by loading a donee's details and submitting a donation,
 * publishing progress through two read-only state flows. getDonee moves doneeState to Loading,
 * then to Success or Error from the repository result. processDonation sets Processing, gets an
 * integrity token, submits the donation and maps the outcome to a DonationState. On success it
 * stores the donation locally and runs a chain of refreshes before emitting Success. Both methods
 * launch on the IO dispatcher in viewModelScope, so their work is cancelled when the view model is
 * cleared.
 */
package com.galdatia.android.presentation.features.giving.donationbeforesignup.confirmation

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsReporter
import app.api.DonationRepository
import app.api.DoneeApi
import app.api.DonorRepository
import app.cache.local.AppDatabase
import app.cache.local.insertDonation
import app.callbacks.AsyncSource
import app.donation.events.EventTracker
import app.model.GivingResult
import app.integrity.PlayIntegrityService
import coroutines.CoroutineDispatchers
import payment.PaymentInstrumentStatus
import com.galdatia.android.domain.data.DonateInfo
import com.galdatia.android.domain.data.Donation
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.error.GivingError
import com.galdatia.android.presentation.base.mvvm.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * postAnalyticsEventUseCase is only handed to BaseViewModel; every other dependency is kept as a
 * private field.
 */
class GiftConfirmationViewModel(
    private val donationRepository: DonationRepository,
    private val donorRepository: DonorRepository,
    private val doneeRepository: DoneeApi,
    private val database: AppDatabase,
    private val syncManager: AsyncSource,
    private val analyticsService: EventTracker,
    private val playIntegrityService: PlayIntegrityService,
    private val dispatchers: CoroutineDispatchers,
    postAnalyticsEventUseCase: AnalyticsReporter
): BaseViewModel(postAnalyticsEventUseCase, dispatchers) {

    /**
     * Starts at Initial and is written only by processDonation; the UI reads it through
     * donationState.
     */
    private val mutableDonationState: MutableStateFlow<DonationState> = MutableStateFlow(DonationState.Initial)
    val donationState = mutableDonationState.asStateFlow()

    /**
     * Written only by getDonee, starting at Initial.
     */
    private val mutableDoneeState = MutableStateFlow<DoneeState>(DoneeState.Initial)
    val doneeState = mutableDoneeState.asStateFlow()

    /**
     * Each call launches its own coroutine without cancelling earlier ones, so whichever request
     * finishes last sets the final state.
     */
    fun getDonee(doneeId: String) {
        viewModelScope.launch(dispatchers.io) {
            mutableDoneeState.value = DoneeState.Loading
            when (val result = doneeRepository.getDonee(doneeId = doneeId)) {
                is GivingResult.Success -> mutableDoneeState.value = DoneeState.Success(result.payload)
                is GivingResult.Error -> mutableDoneeState.value = DoneeState.Error(result.message)
            }
        }
    }

    fun processDonation(donateInfo: DonateInfo, doneeName: String) {
        viewModelScope.launch(dispatchers.io) {
            mutableDonationState.value = DonationState.Processing

            // No try surrounds this call, so if the token request throws, the donation is not
            // submitted and the state stays at Processing.
            val integrityToken = playIntegrityService.requestIntegrityToken()

            when (val result = donationRepository.submitDonation(donateInfo = donateInfo, integrityToken = integrityToken)) {
                is GivingResult.Error -> {
                    // Duplicate and inactive-donee errors get their own states and log nothing;
                    // any other error logs a payment event with its message and code before
                    // setting Failed.
                    when (result.givingError){
                        GivingError.DUPLICATE_DONATION -> mutableDonationState.value = DonationState.DuplicateDonationError(result.message)
                        GivingError.INACTIVE_DONEE -> mutableDonationState.value = DonationState.DoneeNotRegistered(result.message)
                        else -> {
                            analyticsService.logPaymentEvent("Mobile_Donation", "Error", result.message, result.code)
                            mutableDonationState.value = DonationState.Failed(result.message)
                        }
                    }
                }
                is GivingResult.Success -> {
                    // The date is the device clock at the moment of success. The frequency is
                    // stored by enum ordinal, so the first constant becomes 0, and reordering that
                    // enum changes the stored codes.
                    val donation = Donation(
                        transactionId = result.payload.transactionId,
                        receiptNumber = result.payload.receiptNumber,
                        date = System.currentTimeMillis(),
                        amount = result.payload.amount,
                        recurringFrequencyCode = donateInfo.frequency.ordinal,
                        doneeId = donateInfo.doneeId,
                        doneeName = doneeName,
                    )

                    // The new donation is written locally before the donee is refreshed
                    // and the syncs run.
                    try {
                        database.donationQueries.insertDonation(donation)

                        // Runs only after the insert succeeds; each step in this block runs only
                        // if the one before it did not throw.
                        donorRepository.refreshDonee(donateInfo.doneeId)
                        syncManager.load()
                        donationRepository.reloadDonations()
                        // Refresh after making a donation
                        syncManager.refresh()

                        // If a new or expired instrument was used then refresh donor payment instruments.
                        if (donateInfo.payment.status == PaymentInstrumentStatus.NEW_INSTRUMENT
                            || donateInfo.payment.status == PaymentInstrumentStatus.EXPIRED
                        ) {
                            // Runs only when the instrument was NEW_INSTRUMENT or EXPIRED, so the
                            // donor's stored instruments pick up the new or renewed one.
                            donorRepository.refreshDonor()
                        }
                    } catch (e: Exception) {
                        // Cancellation is rethrown so a cleared scope still stops the coroutine;
                        // other exceptions are swallowed, which skips the remaining steps in the
                        // block.
                        if (e is CancellationException) throw e
                    }

                    // Success is emitted once the charge has gone through, after the local insert
                    // and refreshes have been attempted, even if one of them throws.
                    mutableDonationState.value = DonationState.Success(donation.transactionId)
                }
            }
        }
    }

    sealed class DoneeState {
        data object Initial: DoneeState()
        data object Loading: DoneeState()
        data class Success(val donee: Donee): DoneeState()
        data class Error(val message: String): DoneeState()
    }

    /**
     * Success carries the transaction id from the submit result, while the three error states each
     * carry the message from the error result.
     */
    sealed class DonationState {
        data object Initial : DonationState()
        data object Processing : DonationState()
        data class Success(val transactionId: Long) : DonationState()
        data class DuplicateDonationError(val message: String) : DonationState()
        data class Failed(val message: String) : DonationState()
        data class DoneeNotRegistered(val message: String) : DonationState()
    }
}
