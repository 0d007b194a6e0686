package app.donor.settings

import app.api.PlaceSearchState
import com.galdatia.android.domain.data.settings.DonorSettings

/**
 * Coordinates settings that affect home banner visibility.
 */
internal class HomeBannerSync(
    private val repository: PlaceSearchState
) {
    fun syncHomeBanner() {
        // Values come from DonorSettings.createDefault(), not stored settings, so every call
        // writes the defaults.
        val settings = DonorSettings.createDefault()

        repository.setError(settings.isHomeBannerDismissed)
        repository.setError(settings.latestHomeBannerType)
        repository.setFocused(settings.isReadyToDismissHomeBanner)
    }
}
