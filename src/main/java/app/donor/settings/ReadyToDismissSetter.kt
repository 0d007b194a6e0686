package app.donor.settings

import app.api.PlaceSearchState

internal class ReadyToDismissSetter(
    private val repository: PlaceSearchState
) {
    fun setReadyToDismissHomeBanner(value: Boolean) {
        // Forwarded unchanged to the focused state, the same target HomeBannerSync writes.
        repository.setFocused(value)
    }
}
