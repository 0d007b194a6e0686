/*
 * Loads the donor's DRP true-impact data once, when the view model is created, and exposes it
 * through three LiveData values: loading, error and drpTrueImpact. The work runs on the io
 * dispatcher, so each result is published with postValue. A success with data is merged with the
 * locally stored donor's name, avatar and initials before it is posted.
 */
package com.galdatia.android.presentation.features.home.home.drp.tokens

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsReporter
import coroutines.CoroutineDispatchers
import analytics.AnalyticsEvent
import app.model.GivingResult
import com.galdatia.android.domain.data.DonorTrueImpactData
import com.galdatia.android.presentation.base.mvvm.BaseViewModel
import com.galdatia.android.domain.usecase.GetDonorUseCase
import com.galdatia.android.domain.usecase.GetDRPTrueImpactUseCase
import kotlinx.coroutines.launch

@Keep
class DRPTokenListViewModel(
    private val getDRPTrueImpactUseCase: GetDRPTrueImpactUseCase,
    private val getDonorUseCase: GetDonorUseCase,
    postAnalyticsEventUseCase: AnalyticsReporter,
    coroutineDispatchers: CoroutineDispatchers
) : BaseViewModel(postAnalyticsEventUseCase, coroutineDispatchers) {

    /**
     * loading and error both begin with a value, so observers see loading=true and error=false
     * right away.
     */
    val loading = MutableLiveData(true)
    val error = MutableLiveData(false)
    /**
     * drpTrueImpact has no starting value, so it stays null until the load succeeds with data.
     */
    val drpTrueImpact: MutableLiveData<DonorTrueImpactData> = MutableLiveData()

    init {
        loading.value = true
        viewModelScope.launch(coroutineDispatchers.io) {
            when (val result = getDRPTrueImpactUseCase()) {
                is GivingResult.Success -> {
                    // The viewed event is posted on every successful result, even when the payload
                    // data is null.
                    postAnalyticsEvent(AnalyticsEvent.DrpTokenListViewed)
                    // When the data is null, nothing is posted and error stays false, so only
                    // loading changes.
                    result.payload.data?.let {
                        // Fill in the donor's profile details from the locally stored donor
                        val donor = getDonorUseCase()
                        // Any donor field that is missing becomes an empty string. For example, if
                        // no donor is stored, donorName, avatarUrl and initials are all set to "".
                        drpTrueImpact.postValue(it.copy(
                            donorName = donor?.name ?: "",
                            avatarUrl = donor?.imageUrl ?: "",
                            initials = donor?.initials ?: ""
                        ))
                    }
                }

                is GivingResult.Error -> {
                    // The Error branch only sets the flag, so drpTrueImpact keeps whatever value
                    // it had.
                    error.postValue(true)
                }
            }
            // This follows the when block, so loading falls to false after a success, a null
            // payload or an error.
            loading.postValue(false)
        }

    }

    fun onShare() {
        // Sharing only posts an analytics event here.
        postAnalyticsEvent(AnalyticsEvent.DrpTokenListShared)
    }
}
