package app.donor.settings

import app.api.PlaceSearchState

internal class ReadyToDismissSetter(
    private val repository: PlaceSearchState
) {
    operator fun invoke(value: Boolean) {
        // Forwarded unchanged to the ready-to-dismiss state, the same target HomeBannerSync writes.
        repository.setValid(value)
    }
}
