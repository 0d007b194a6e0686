/*
 * Answers feature-flag questions from Split treatments held by an SdkClientHolder. Each check
 * returns false until the holder reports ready. After that, it returns true only when the
 * treatment for its split name is exactly "on". whenSdkReady lets callers wait for the SDK_READY
 * event before asking.
 */
package app.repository

import app.api.FeatureRepository
import io.split.android.client.SplitClient
import io.split.android.client.events.SplitEvent
import io.split.android.client.events.SplitEventTask
import sdk.client.SdkClientHolder

class SplitFeatureFlags(
    private val splitIoClient: SdkClientHolder,
) : FeatureRepository {

    companion object {
        private const val LOCATION_PRIMER_SPLIT_ID = "giving_primer_experiment_and"
        private const val ABANDONED_DONATION_SPLIT_ID = "giving_enable_abandonedDonation"
        private const val CLEVERTAP_ENABLED_SPLIT_ID = "is_clevertap_enabled"
        private const val FULLSTORY_ENABLED_SPLIT_ID = "is_fullstory_enabled"
        private const val SEARCH_PARAM_SPLIT_ID = "giving_searchparam_and"
        private const val LOCATION_SEARCH_INPUT_SPLIT_ID = "giving_searchLocationInput_and"
        private const val GOOGLE_AUTH_SPLIT_ID = "giving_auth_google_experiment"
        private const val REMINDER_ENABLED_SPILT_ID = "are_reminders_enabled"

        /**
         * Treatments are compared with this string by equality, so any other value, including a
         * differently cased "On", counts as disabled.
         */
        private const val ON_TRAFFIC_TYPE = "on"
    }

    /**
     * Fetched from the holder on first use and then reused; whenSdkReady reads
     * splitIoClient.client directly instead.
     */
    private val splitClient by lazy {
        splitIoClient.client
    }

    override val isSplitReady: Boolean
        get() = splitIoClient.ready

    /**
     * Checking ready first means getTreatment is never called before the SDK has loaded. For
     * example, before SDK_READY this returns false even if the split is set to "on".
     */
    override fun isLocationPrimerEnabled(): Boolean {
        return if (splitIoClient.ready)
            splitClient.getTreatment(LOCATION_PRIMER_SPLIT_ID) == ON_TRAFFIC_TYPE
        else
            false
    }

    override fun isAbandonedDonationEnabled(): Boolean {
        return if (splitIoClient.ready)
            splitClient.getTreatment(ABANDONED_DONATION_SPLIT_ID) == ON_TRAFFIC_TYPE
        else
            false
    }

    override fun isAnalyticsEnabled(): Boolean {
        return if (splitIoClient.ready)
            splitClient.getTreatment(CLEVERTAP_ENABLED_SPLIT_ID) == ON_TRAFFIC_TYPE
        else
            false
    }

    override fun isFullStoryEnabled(): Boolean {
        return if (splitIoClient.ready)
            splitClient.getTreatment(FULLSTORY_ENABLED_SPLIT_ID) == ON_TRAFFIC_TYPE
        else
            false
    }

    override fun isSearchParamEnabled(): Boolean {
        return if (splitIoClient.ready)
            splitClient.getTreatment(SEARCH_PARAM_SPLIT_ID) == ON_TRAFFIC_TYPE
        else
            false
    }

    override fun isSearchLocationInputEnabled(): Boolean {
        return if (splitIoClient.ready)
            splitClient.getTreatment(LOCATION_SEARCH_INPUT_SPLIT_ID) == ON_TRAFFIC_TYPE
        else
            false
    }

    override fun isGoogleAuthEnabled(): Boolean {
        return if (splitIoClient.ready)
            splitClient.getTreatment(GOOGLE_AUTH_SPLIT_ID) == ON_TRAFFIC_TYPE
        else
            false
    }

    override fun isRemindersMenuEnabled(): Boolean {
        return if (splitIoClient.ready)
            splitClient.getTreatment(REMINDER_ENABLED_SPILT_ID) == ON_TRAFFIC_TYPE
        else
            false
    }

    /**
     * Each call registers its own new listener, so every caller's callback is attached separately
     * to SDK_READY.
     */
    override fun whenSdkReady(
        onReady: () -> Unit,
    ) {
        val sdkReadyListener = SdkReadyListener(onReady)
        splitIoClient.client.on(SplitEvent.SDK_READY, sdkReadyListener)
    }

    private class SdkReadyListener(
        val onSdkReady: () -> Unit,
    ) : SplitEventTask() {
        override fun onPostExecution(client: SplitClient) {
            // Forwards the event to the stored callback and ignores the client argument.
            onSdkReady()
        }
    }
}
