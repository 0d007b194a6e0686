/*
 * Holds the developer settings and HTTP logs, both read once when the model is created. Taps from
 * the bound layout become SingleLiveEvents that the fragment consumes. The token expiration is
 * sent out to seed the picker, and a picked time comes back as a new value. Each new settings
 * value is saved through the updater and then republished in developerSettings.
 */
package com.galdatia.android.presentation.features.developer.tools

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsReporter
import app.coroutines.CoroutineDispatchers
import app.developer.DeveloperRepositoryAccess
import app.developer.DeveloperSettingsProvider
import app.developer.DeveloperSettingsUpdater
import livedata.SingleLiveEvent
import app.model.payloadOrNull
import com.galdatia.android.domain.data.settings.DeveloperSettings
import com.galdatia.android.presentation.base.mvvm.BaseViewModel

@Keep
class DeveloperToolsFragmentViewModel(
    private val getDeveloperLogsUseCase: DeveloperRepositoryAccess,
    private val getDeveloperSettingsUseCase: DeveloperSettingsProvider,
    private val updateDeveloperSettingsUseCase: DeveloperSettingsUpdater,
    postAnalyticsEventUseCase: AnalyticsReporter,
    coroutineDispatchers: CoroutineDispatchers
) : BaseViewModel(postAnalyticsEventUseCase, coroutineDispatchers) {

    /**
     * Starts as a default DeveloperSettings, which init replaces with the stored settings.
     */
    val developerSettings = MutableLiveData(DeveloperSettings())
    val httpLogs = MutableLiveData<String>("")

    val showExpiredTokenEvent = SingleLiveEvent<Long?>()
    val copyHttpLogsEvent = SingleLiveEvent<String>()
    init {
        developerSettings.value = getDeveloperSettingsUseCase.getDeveloperSettings()
        // payloadOrNull can return null, so httpLogs may hold null despite its "" initial value.
        httpLogs.value = getDeveloperLogsUseCase.getDeveloperName().payloadOrNull()
    }


    fun onHttpLogsClicked(){
        // orEmpty turns a null log value into "", which the fragment then skips.
        copyHttpLogsEvent.postValue(httpLogs.value.orEmpty())
    }

    fun onTokenExpirationClicked() {
        // If no settings value is present, no event is sent.
        developerSettings.value?.let {
            showExpiredTokenEvent.postValue(it.tokenExpirationMillis)
        }
    }

    fun onTokenExpireDurationSelected(hour: Int, minute: Int) {
        updateDeveloperSettings(
            developerSettings.value?.copy(
                tokenExpirationMillis = if (hour == 0 && minute == 0) {
                    null
                } else {
                    (hour * 3600 + minute * 60) * 1000L
                }
            )
        )
    }

    /**
     * A null argument, which happens when developerSettings holds no value, is ignored.
     */
    fun updateDeveloperSettings(developerSettings: DeveloperSettings?) {
        developerSettings?.let {
            // The value is saved before it is published, so observers only see values that have
            // already been handed to the updater.
            updateDeveloperSettingsUseCase.saveSettings(it)
            this.developerSettings.value = it
        }
    }
}
