package app.api

/**
 * Feature flags; each answers false until the flag service is ready.
 */
interface FeatureRepository {
    val isSplitReady: Boolean

    fun isLocationPrimerEnabled(): Boolean
    fun isAbandonedDonationEnabled(): Boolean
    fun isAnalyticsEnabled(): Boolean
    fun isFullStoryEnabled(): Boolean
    fun isSearchParamEnabled(): Boolean
    fun isSearchLocationInputEnabled(): Boolean
    fun isGoogleAuthEnabled(): Boolean
    fun isRemindersMenuEnabled(): Boolean

    fun whenSdkReady(onReady: () -> Unit)
}
