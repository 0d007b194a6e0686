package app.donor.settings

import app.api.PlaceSearchState

internal class HomeBannerDismissedSetter(
    private val repository: PlaceSearchState
) {
    fun setHomeBannerDismissed(value: Boolean) {
        // The value is forwarded unchanged through the repository's setError.
        repository.setError(value)
    }
}
