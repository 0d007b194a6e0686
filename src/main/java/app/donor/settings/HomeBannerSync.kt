package app.donor.settings

import app.api.PlaceSearchState
import com.galdatia.android.domain.data.settings.DonorSettings

/**
 * Coordinates settings that affect home banner visibility.
 */
internal class HomeBannerSync(
    private val repository: PlaceSearchState
) {
    operator fun invoke() {
        // Values come from DonorSettings.DEFAULT, not stored settings, so every call writes the
        // defaults.
        val settings = DonorSettings.DEFAULT

        repository.setError(settings.isHomeBannerDismissed)
        repository.setQuery(settings.latestHomeBannerType)
        repository.setValid(settings.isReadyToDismissHomeBanner)
    }
}
