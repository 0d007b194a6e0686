/*
 * Sends analytics events and donor profiles to Firebase Analytics, FullStory and CleverTap. The
 * suspending entry points first resolve an event's properties, adding device parameters built from
 * the most recent location when the event requires them. The private logEvent then passes the
 * result to each sink. CleverTap calls run only when the feature repository reports analytics
 * enabled and the SDK instance is non-null, while the Firebase and FullStory calls are not gated.
 * Construction records an EnteredForeground event right away and then registers callbacks that
 * record later foreground and background changes.
 */
package analytics

import android.os.Bundle
import app.api.FeatureRepository
import app.donation.events.EventTracker
import app.extensions.ActivityLifecycleTracker
import app.interactor.DeviceInfoProvider
import com.clevertap.android.sdk.CleverTapAPI
import com.fullstory.FS
import com.galdatia.android.domain.data.Donor
import com.google.firebase.analytics.FirebaseAnalytics
import com.galdatia.android.domain.data.settings.BuildEnvironment as AnalyticsLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger

class AnalyticsServiceImpl(
    givingLifecycleCallbacks: ActivityLifecycleTracker,
    private val clevertapSdk: CleverTapAPI?,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val featureRepository: FeatureRepository,
    private val device: DeviceInfoProvider,
    private val locationService: LocationService,
    private val buildEnvironment: AnalyticsLogger
) : EventTracker {

    /**
     * Kept in a field so that this same callback object is the one handed to the tracker in init.
     */
    private val lifecycleCallbacks = object : ActivityLifecycleTracker.Callbacks {
        override fun onForeground() {
            trackResultAsync(AnalyticsEvent.EnteredForeground)
        }

        override fun onBackground() {
            trackResultAsync(AnalyticsEvent.EnteredBackground)
        }
    }

    init {
        // Queued before the delegate is set, so the first foreground event does not depend on the
        // tracker calling back.
        trackResultAsync(AnalyticsEvent.EnteredForeground)
        givingLifecycleCallbacks.setDelegate(lifecycleCallbacks)
    }

    override suspend fun trackDonor(donor: Donor?) {
        // A null donor sends nothing to either Firebase or CleverTap.
        donor ?: return

        // Firebase user properties are set whatever the analytics flag says, while
        // pushProfileToClevertap checks the flag itself.
        pushProfileToFirebase(donor)
        pushProfileToClevertap(donor)
    }

    override suspend fun trackPaymentMethod(event: AnalyticsEvent.PaymentMethod) {
        if (!featureRepository.isAnalyticsEnabled()) return
        // Payment-method data updates the CleverTap profile instead of being logged as an event,
        // and none of it reaches Firebase.
        val props = resolveEventProperties(event)
        clevertapSdk?.pushProfile(props)
        Logger.withTag("ANALYTICS_PROFILE_STATUS").log(props.toString())
    }

    override suspend fun trackResult(analyticsEvent: AnalyticsEvent) {
        val property = resolveEventProperties(analyticsEvent)
        // An empty map is passed on as null, so Firebase gets a null Bundle and FullStory and
        // CleverTap get null properties instead of an empty map.
        if (property.isEmpty()) {
            logEvent(analyticsEvent.name, properties = null)
        } else {
            logEvent(analyticsEvent.name, properties = property)
        }
    }

    override fun logAttributes(properties: Map<String, Any?>) {
        firebaseAnalytics.logEvent(ACTION_NAME, mapToBundle(properties))
    }

    override fun logEvent(properties: Map<String, Any?>) {
        firebaseAnalytics.logEvent(ACTION_RESPONSE, mapToBundle(properties))
    }

    override fun reset() {
        firebaseAnalytics.resetAnalyticsData()
    }

    override fun logApiExceptionEvent(
        exception: Exception,
        responseCode: Int?
    ) {
        // Optional keys are added only when the value is non-null, so a null responseCode leaves
        // "code" out instead of recording it.
        val properties = mutableMapOf<String, Any?>()
        properties["stack_trace"] = exception.stackTraceToString()
        responseCode?.let { properties["code"] = it }
        exception.message?.let { properties["message"] = it }

        firebaseAnalytics.logEvent(
            EXCEPTION_EVENT_NAME,
            mapToBundle(properties)
        )
    }

    override fun logPaymentEvent(category: String, action: String, message: String?, code: Int?) {
        val map = mutableMapOf<String, Any?>(
            "action" to action
        )
        // As above, a null message or code omits the key entirely.
        message?.let { map["message"] = message }
        code?.let { map["code"] = code }
        firebaseAnalytics.logEvent(category, mapToBundle(map))
    }

    private suspend fun addDeviceToMap(
        properties: Map<String, Any?>
    ): Map<String, Any?> {

        // Device entries are put in last, so on a key clash they overwrite the caller's value.
        return properties.toMutableMap().apply {
            putAll(device.buildParams(locationService.getMostRecentLocation()))
        }
    }

    private fun mapToBundle(
        properties: Map<String, Any?>,
    ): Bundle {
        return Bundle().apply {
            // Every value is stored as its toString text, so a null value becomes the string
            // "null" instead of being dropped.
            properties.forEach { (key, value) ->
                putString(key, value.toString())
            }
        }
    }

    private suspend fun resolveEventProperties(analyticsEvent: AnalyticsEvent): Map<String, Any?> {
        return if (analyticsEvent.isDeviceInfoRequired) {
            val properties = addDeviceToMap(analyticsEvent.properties)
            properties
        } else {
            analyticsEvent.properties
        }
    }

    private fun logEvent(name: String, properties: Map<String, Any?>?) {
        Logger.withTag("ANALYTICS_EVENT").log(
            "name=$name, $properties"
        )

        // The rename applies only to Firebase, so "_open" is sent there as "g_open" while
        // FullStory and CleverTap receive "_open".
        val eventName = when {
            name.startsWith(prefix = "_", ignoreCase = true) -> "g$name"
            else -> name
        }
        firebaseAnalytics.logEvent(eventName, properties?.let { mapToBundle(it) })
        FS.event(name, properties)
        if (featureRepository.isAnalyticsEnabled()) {
            clevertapSdk?.pushEvent(name, properties)
        }

    }

    private suspend fun pushProfileToClevertap(donor: Donor) {
        if (!featureRepository.isAnalyticsEnabled()) return

        val properties = mutableMapOf<String, Any?>()
        properties["Name"] = donor.name
        properties["donor_name"] = donor.name
        properties["donor_id"] = donor.id
        properties["email"] = donor.email

        // All three messaging flags are set to true for every donor.
        properties["MSG-email"] = true
        properties["MSG-push"] = true
        properties["MSG-sms"] = true

        val profile = addDeviceToMap(properties)
        val field = mapOf(
            "Identity" to donor.id,
            "Email" to donor.email,
            "Name" to donor.name,
        )

        Logger.withTag("ANALYTICS_PUSH_PROFILE").log(
            "{identity: $field, profile:$profile }"
        )
        // In STAGE the identity map goes through onUserLogin, and every other environment pushes
        // it as a plain profile update. The device-enriched profile follows in both cases.
        when (buildEnvironment) {
            AnalyticsLogger.STAGE -> clevertapSdk?.onUserLogin(field)
            else -> clevertapSdk?.pushProfile(field)
        }

        clevertapSdk?.pushProfile(profile)
    }

    private suspend fun pushProfileToFirebase(donor: Donor) {
        val prop = mapOf("donor_id" to donor.id, "email" to donor.email)
        val props = addDeviceToMap(prop)
        // Each value is stringified, so a null email is stored as "null".
        props.forEach { (key, value) -> firebaseAnalytics.setUserProperty(key, value.toString()) }
    }

    private fun trackResultAsync(analyticsEvent: AnalyticsEvent) {
        // trackResult suspends, so it runs in a coroutine of its own instead of on the caller.
        GlobalScope.launch(Dispatchers.IO) {
            trackResult(analyticsEvent)
        }
    }

    companion object {
        private const val EXCEPTION_EVENT_NAME = "ApiCallException"
        private const val ACTION_RESPONSE = "api_response"
        private const val ACTION_NAME = "api_request"
    }
}
