/*
 * Declares an analytics contract: plain calls log free-form parameter maps, payment events, API
 * exceptions and attributes, while suspend calls track the donor, the payment method and result
 * events.
 */
package app.donation.events

import analytics.AnalyticsEvent
import com.galdatia.android.domain.data.Donor

interface EventTracker {
    /**
     * Trace logs into [EventTracker]
     */
    fun logEvent(params: Map<String, Any?>)
    fun reset()

    fun logPaymentEvent(category: String, action: String, message: String?, code: Int?)
    fun logApiExceptionEvent(exception: Exception, responseCode: Int? = null)

    suspend fun trackDonor(donor: Donor?)
    suspend fun trackPaymentMethod(event: AnalyticsEvent.PaymentMethod)
    suspend fun trackResult(event: AnalyticsEvent)

    fun logAttributes(map: Map<String, Any?>)
}
