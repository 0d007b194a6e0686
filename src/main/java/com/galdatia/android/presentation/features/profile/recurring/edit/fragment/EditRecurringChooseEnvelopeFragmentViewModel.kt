/*
 * Posts the analytics event for changing an envelope's amount and offers a stateless total that
 * the envelope fragment calls directly.
 */
package com.galdatia.android.presentation.features.profile.recurring.edit.fragment

import androidx.annotation.Keep
import app.analytics.AnalyticsReporter as PostAnalyticsEventUseCase
import com.galdatia.android.domain.data.RecurringDonationEnvelope
import com.galdatia.android.presentation.base.mvvm.BaseViewModel
import coroutines.CoroutineDispatchers
import analytics.AnalyticsEvent

@Keep
class EditRecurringChooseEnvelopeFragmentViewModel(
    postAnalyticsEventUseCase: PostAnalyticsEventUseCase,
    coroutineDispatchers: CoroutineDispatchers
) : BaseViewModel(postAnalyticsEventUseCase, coroutineDispatchers) {

    fun setGoingToChangeEnvelopeAmount(){
        postAnalyticsEvent(AnalyticsEvent.EditRecurringChangeEnvelopeAmount)
    }

    companion object {
        /**
         * In the companion object, so it can be called without a view model instance. It is a
         * plain sum of amounts, and an empty list gives 0.0.
         */
        fun calculateTotalAmount(envelopes: List<RecurringDonationEnvelope>): Double {
            return envelopes.sumOf { it.amount }
        }
    }

}
